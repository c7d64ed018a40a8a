/*
 * Each onResume reads the download folder, sorts it newest first, shows or hides the empty text
 * and gives a new FileListAdapter that same array, with this fragment as click listener. The files
 * field keeps that array, so a reported row position indexes the exact file shown. getPosition
 * then picks the image screen or the player from the content type of the file name.
 */
package com.video.fbdownload.facevideodownloader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.video.fbdownload.databinding.FragmentVideoDownloadedBinding;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.activity.StoriesFullViewActivity;
import com.video.fbdownload.facevideodownloader.activity.VideoPlayerActivity;
import com.video.fbdownload.facevideodownloader.adapter.FileListAdapter;
import com.video.fbdownload.facevideodownloader.interfaces.FileListClickInterface;
import com.video.fbdownload.facevideodownloader.util.Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * The downloads tab: the files in the app's download folder, newest first. Videos open in the
 * player, images full screen.
 */
public class VideoDownloadedFragment extends Fragment implements FileListClickInterface {
    private FragmentVideoDownloadedBinding binding;
    private File[] files = new File[0];

    /** The argument is not used by this tab. */
    public static VideoDownloadedFragment newInstance(String param) {
        return new VideoDownloadedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_downloaded, container, false);
        return binding.getRoot();
    }

    /** The folder is read again each time the tab is shown, so finished downloads appear. */
    @Override
    public void onResume() {
        super.onResume();
        // listFiles answers null when the folder does not exist yet or cannot be read; that case
        // becomes an empty list.
        File[] list = Utils.getDownloadFolder().listFiles();
        files = list == null ? new File[0] : list;
        // Sorted in place before the adapter gets the array. With a at 100 and b at 200,
        // compare(200, 100) is positive, so b, the newer, comes first.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        binding.tvNoResult.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
        binding.rvFileList.setAdapter(new FileListAdapter(files, this));
    }

    @Override
    public void getPosition(int position) {
        String path = files[position].getPath();
        // Judged by extension only: fb_1.jpg gives image/jpeg and opens full screen, while an
        // unknown extension gives null and falls through to the player.
        String type = URLConnection.guessContentTypeFromName(path);
        Intent intent;
        if (type != null && type.startsWith("image")) {
            intent = new Intent(getActivity(), StoriesFullViewActivity.class);
            intent.putExtra("ImageDataFile", path);
        } else {
            intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("PathVideo", path);
        }
        startActivity(intent);
    }
}
