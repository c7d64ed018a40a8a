/*
 * Shows the settings screen: a header whose back button calls onBackPressed, a night-mode switch,
 * the download location from Utils.RootDirectoryMainShow, and rows that hand off to Utils or open
 * WebviewAcitivity for the privacy policy. The switch starts from the same SharePrefs night-mode
 * flag that MyApplication and MainActivity read. Toggling it saves the flag, applies the mode and
 * starts a new MainActivity after a 400 ms delay.
 */
package com.video.fbdownload.facevideodownloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.video.fbdownload.databinding.ActivitySettingsBinding;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

public class SettingsActivity extends AppCompatActivity {
    SettingsActivity activity;
    ActivitySettingsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_settings);
        activity = this;
        initViews();
    }

    public void initViews()
    {
        binding.head.tvHeaderTitle.setText(activity.getResources().getString(R.string.setings_title));
        binding.head.imBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // The null test comes first because negating a null Boolean throws on unboxing. The switch
        // is set before its listener is attached below, so this initial state triggers no
        // relaunch.
        if (SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISNIGHTMODEON) == null)
        {
            binding.SWmode.setChecked(false);
        }
        else if (!SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISNIGHTMODEON))
        {
            binding.SWmode.setChecked(false);
        }
        else if (SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISNIGHTMODEON))
        {
            binding.SWmode.setChecked(true);
        }

        // Shows the stored directory string as plain text; nothing on this screen changes it.
        binding.tvDownloadLocation.setText(Utils.RootDirectoryMainShow);

        binding.LLPrivacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity,WebviewAcitivity.class);
                // The link and the screen title travel as the "URL" and "Title" extras.
                intent.putExtra("URL",Utils.PrivacyPolicyUrl);
                intent.putExtra("Title",getResources().getString(R.string.privacy_policy));
                startActivity(intent);
            }
        });

        binding.SWmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
            {
                final Handler handler = new Handler();
                // Unlike the matching switch in MainActivity, this runnable never calls finish
                // after starting MainActivity.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (isChecked)
                        {
                            SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISNIGHTMODEON,true);

                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            Intent intent = new Intent(activity,MainActivity.class);
                            startActivity(intent);
                        }
                        else
                        {
                            SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISNIGHTMODEON,false);

                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            Intent intent = new Intent(activity,MainActivity.class);
                            startActivity(intent);
                        }

                    }
                }, 400);
            }
        });

        // The rate, more-apps and share rows each delegate entirely to the matching Utils method.
        binding.LLRateApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Utils.RateApp(activity);
            }
        });

        binding.LLMoreApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Utils.MoreApp(activity);
            }
        });

        binding.LLShareApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Utils.ShareApp(activity);
            }
        });
    }

}
