/*
 * Estimates sunrise and sunset as epoch milliseconds for a latitude, longitude and time, and sets
 * state to 0 in daylight and 1 otherwise. Results are stored in the public fields, so each
 * computeSunTimes call overwrites the previous one. SlideshowAction uses the same fields as a
 * plain timer and run counter.
 */
package app.slideshow;

public final class SunTimesCalculator {
    private static final float DAY_MILLIS = 8.64E7f;
    private static final double EARTH_OBLIQUITY = 0.4092797040939331d;
    private static final long JAN_1_2000_MSEC = 946728000000L;
    private static final float JULIAN_DAY_FRACTION = 0.01720197f;
    private static final float JULIAN_DAY_OFFSET = 6.24006f;
    private static final double LNG_DIVISOR = 360.0d;
    private static final double LNG_J1_MODIFIER = 0.0053d;
    private static final double LNG_J2_MODIFIER = -0.0069d;
    public static SunTimesCalculator instance;
    public long sunrise;
    public long sunset;
    public int state = 0;

    // Computes sunrise and sunset (ms) for the given place and time; state is 0 when the time lies between them.
    public void computeSunTimes(double latitude, double longitude, long time) {
        // Fractional days between time and the epoch constant; for example, 1.5 days later gives
        // 1.5.
        float daysSince2000 = (time - JAN_1_2000_MSEC) / DAY_MILLIS;
        float meanAnomaly = JULIAN_DAY_FRACTION * daysSince2000 + JULIAN_DAY_OFFSET;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        // Longitude as a negated fraction of a full turn; for example, 90 gives -0.25, which
        // shifts the day on which the transit falls.
        double longitudeOffset = -longitude / LNG_DIVISOR;
        // Rounds to the nearest whole day before adding the offsets back, so the transit lands on
        // the day nearest the given time.
        double transitBase = Math.round(daysSince2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double transitCorrected = Math.sin(anomaly) * LNG_J1_MODIFIER + transitBase;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * LNG_J2_MODIFIER + transitCorrected;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(EARTH_OBLIQUITY) * sinLongitude);
        double latitudeRadians = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRadians);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRadians);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // At or above 1 the sun never rises that day, so both times become -1 and state becomes 1.
        if (cosHourAngle >= 1.0d) {
            this.state = 1;
            this.sunrise = -1;
            this.sunset = -1;
            return;
        }
        // At or below -1 the sun never sets, so both times are -1 but state is 0.
        if (cosHourAngle <= -1.0d) {
            this.state = 0;
            this.sunrise = -1;
            this.sunset = -1;
            return;
        }
        // Dividing by 2π turns the hour angle into a fraction of a day, and sunset and sunrise lie
        // that many days after and before the transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunset = Math.round((solarTransit + hourAngle) * DAY_MILLIS) + JAN_1_2000_MSEC;
        this.sunrise = Math.round((solarTransit - hourAngle) * DAY_MILLIS) + JAN_1_2000_MSEC;
        if (this.sunrise < time && this.sunset > time) {
            this.state = 0;
        } else {
            this.state = 1;
        }
    }
}
