/*
 * Shows a welcome screen whose toolbar up button uses a close icon, and moves on to the study
 * buddy screen when the get started button is tapped. Other screens open it through the intent
 * built in the companion object.
 */
package com.syvodex.pilottraining.ui.howto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.databinding.ActivityHowToBinding
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.studybuddy.StudyBuddyActivity

class HowToActivity : BaseActivity() {
    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, HowToActivity::class.java)
        }
    }

    private lateinit var binding: ActivityHowToBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHowToBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.title = "Welcome"
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close)
        }

        binding.getStarted.setOnClickListener {
            startActivity(StudyBuddyActivity.buildIntent(this))
            // Finishing right after starting the next screen removes this activity from the back
            // stack, so pressing back from the study buddy screen does not return to the welcome
            // screen.
            finish()
        }
    }
}
