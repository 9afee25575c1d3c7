/*
 * Contract for building a CaptureConfig from a JSON object and a parse context; implementations
 * may throw JSONException.
 */
package app.pager;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ParseContext;

public interface ConfigParser {
    CaptureConfig parse(ParseContext snapshot, JSONObject json) throws JSONException;
}
