/*
 * Shows a promotional screen whose buy button opens the course URL from resources in an external
 * app. If no installed app can handle the view intent, it shows a confirmation dialog that repeats
 * the URL so the user can open it by hand. The activity acts as that dialog's host, but both of
 * its callbacks are empty.
 */
package com.syvodex.pilottraining.ui.promotional

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.databinding.ActivityPromotionBinding
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment

class PromotionalAdActivity : BaseActivity(), SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost {
    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, PromotionalAdActivity::class.java)
        }
    }

    private lateinit var binding: ActivityPromotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buyNow.setOnClickListener{
            // The URL comes from a string resource, and Uri.parse does not check that it is well
            // formed.
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.course_url))
            )

            try {
                startActivity(urlIntent)
            } catch (ex: ActivityNotFoundException) {
                // The message ends with the URL itself, and the dialog is shown with a null
                // fragment tag.
                SimpleConfirmationDialogFragment.newInstance(
                    null,
                    "No application can handle this request, please install a web browser and try again or visit \n ${getString(
                        R.string.course_url
                    )}",
                    getString(android.R.string.ok), ""
                ).show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Neither button answer triggers any further action from this activity.
     */
    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {}

    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {}
}
