/*
 * A preference row that shows the brand logo and the installed version. Each bind finds the logo
 * view, starts its drawable's animation, and attaches a ClickListener built from 9 and this
 * preference. It then fills the version text from the package manager's info for this package.
 */
package com.lanronex.galleryx.about

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.export.ClickListener
import com.lanronex.galleryx.R

class AboutBrandPreference(
    context: Context,
    attrs: AttributeSet,
): Preference(context, attrs) {

    /**
     * Reassigned on every bind. Calling startLogoAnimation before the first bind throws, because
     * the lateinit field is still unset.
     */
    private lateinit var animatedLogoView: ImageView

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        animatedLogoView = holder.findViewById(R.id.brandIcon) as ImageView
        startLogoAnimation()
        animatedLogoView.setOnClickListener(ClickListener(9, this))

        val version = holder.findViewById(R.id.buildVersion) as TextView

        version.text = "Version: " + context.let {
            val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
            // Falls back to UNKNOWN when the package has no version name.
            packageInfo.versionName ?: "UNKNOWN"
        }
    }

    fun startLogoAnimation() {
        val animatedDrawable = animatedLogoView.drawable
        // A drawable that is not Animatable is left static.
        if (animatedDrawable is Animatable) {
            animatedDrawable.start()
        }
    }
}
