package com.solrovex.maps

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.line.viewmodel.MainViewModel

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (checkGooglePlayServiceAvailability()) {
            MobileAds.initialize(this)
            findViewById<ProgressBar>(R.id.progress).progress = 30
            // The response of the check decides whether ads are shown
            viewModel.checkTds(CHECK_URL).observeForever {
                findViewById<ProgressBar>(R.id.progress).progress = 40

                when {
                    it.contains("www.google.com/") -> {
                        App.showAdLink = true
                        findViewById<ProgressBar>(R.id.progress).progress = 60

                        App.com = true

                        Handler().postDelayed({
                            findViewById<ProgressBar>(R.id.progress).progress = 100
                            startActivity(Intent(this, MainActivity::class.java)); finish()
                        }, 4000)

                        App.loadInter().observeForever { }
                    }
                    it.contains("www.google.ru/") -> {
                        App.showAdLink = true
                        App.ru = true
                        App.loadInter().observe(this) {
                            findViewById<ProgressBar>(R.id.progress).progress = 100
                            startActivity(Intent(this, MainActivity::class.java)); App.showInter(); finish()
                        }
                    }
                    else -> {
                        findViewById<ProgressBar>(R.id.progress).progress = 100
                        App.showAdLink = false
                        startActivity(Intent(this, MainActivity::class.java)); finish()
                    }
                }

            }
        } else finish()
    }

    fun checkGooglePlayServiceAvailability(): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        return instance.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    companion object {
        var CHECK_URL = "http://203.0.113.10/pixelr"
    }
}
