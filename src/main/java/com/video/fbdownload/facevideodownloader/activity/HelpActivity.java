/*
 * Shows the help screen: the shared header gets the help title and its back button calls
 * onBackPressed, and Glide loads two drawable resources into the two how-to image views of the
 * included layout. It keeps no state beyond the binding and a reference to itself.
 */
package com.video.fbdownload.facevideodownloader.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.video.fbdownload.databinding.ActivityHelpBinding;
import com.video.fbdownload.facevideodownloader.R;

public class HelpActivity extends AppCompatActivity {
    HelpActivity activity;
    ActivityHelpBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_help);
        activity = this;
        binding.head.tvHeaderTitle.setText(activity.getResources().getString(R.string.help_title));
        binding.head.imBack.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {onBackPressed();}
        });

        Glide.with(activity).load(R.drawable.app1).into(binding.layoutHowTo.imHowto1);
        Glide.with(activity).load(R.drawable.app2).into(binding.layoutHowTo.imHowto2);



    }
}
