/*
 * Builds the player screen through DataBindingUtil, wires the header's back button, attaches a
 * MediaController and starts playing the path from the launching intent.
 */
package com.video.fbdownload.facevideodownloader.activity;

import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.video.fbdownload.databinding.ActivityVideoPlayerBinding;
import com.video.fbdownload.facevideodownloader.R;

/**
 * Plays the video at the "PathVideo" extra, a web address or a file path, with media controls.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    ActivityVideoPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        binding.head.imBack.setOnClickListener(v -> onBackPressed());

        MediaController mediaController = new MediaController(this);
        // The anchor places the controls over the video view.
        mediaController.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(mediaController);
        // VideoView parses the string as a Uri, so either a file path or a web address plays.
        binding.videoView.setVideoPath(getIntent().getStringExtra("PathVideo"));
        // Called before the media is prepared; VideoView holds the request and begins playing once
        // preparation ends.
        binding.videoView.start();
    }
}
