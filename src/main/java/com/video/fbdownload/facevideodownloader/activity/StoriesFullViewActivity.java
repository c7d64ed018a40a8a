/*
 * Shows one image full screen: onCreate loads the string from the "ImageDataFile" extra into the
 * pictureMode view with Glide, and the close button calls onBackPressed. With no extras at all,
 * nothing is loaded.
 */
package com.video.fbdownload.facevideodownloader.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.video.fbdownload.databinding.ActivityStoriesFullViewBinding;
import com.video.fbdownload.facevideodownloader.R;

import java.util.Locale;

public class StoriesFullViewActivity extends AppCompatActivity
{
    private StoriesFullViewActivity activity;
    private ActivityStoriesFullViewBinding binding;
    private String filePathNew;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_stories_full_view);

        activity = this;

        if(getIntent().getExtras() != null){

            filePathNew = getIntent().getStringExtra("ImageDataFile");
            Glide.with(activity).load(filePathNew).into(binding.pictureMode);

        }

        initViews();
    }

    public void initViews()
    {
        binding.imClose.setOnClickListener(view -> onBackPressed());
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        activity = this;
    }

    /**
     * Builds a Locale from the language code and writes it into the Resources configuration. Only
     * resources read afterwards use it; views already on screen keep their text.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }
}
