/*
 * onCreateView inflates the view, keeps the host activity and builds a Retrofit client for
 * Utils.ApiUrl with Gson and RxJava2 adapters. initViews then fills the link from the fragment
 * arguments and restores the auto-download switch. The download button, or auto-download on open,
 * runs getVideoData, which queries the API off the main thread and passes the first video to
 * startDownload. The fields binding, activity and apiServices are set only in onCreateView, so
 * getVideoData and howtoUseDialogNeedToCall must run after it.
 */
package com.video.fbdownload.facevideodownloader.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.fbdownload.databinding.FragmentHomeBinding;
import com.video.fbdownload.databinding.LayoutHowToBinding;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The URL tab: sends a video page's link to the video API and downloads the first video that the
 * answer lists.
 */
public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    Activity activity;
    APIServices apiServices;

    /**
     * Create the fragment through this factory: initViews reads the arguments bundle, and without
     * it getArguments() is null.
     */
    public static HomeFragment newInstance(String link) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        // Built again each time the view is created, so a reassigned Utils.ApiUrl applies to views
        // created later. Retrofit rejects a base address that does not end in a slash.
        apiServices = new Retrofit.Builder()
                .baseUrl(Utils.ApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIServices.class);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.etLink.setText(getArguments().getString("link"));
        // getBoolean answers null for a never-saved key; Boolean.TRUE.equals turns that into
        // unchecked rather than failing on unboxing.
        binding.SWautoDownload.setChecked(Boolean.TRUE.equals(SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISAUTODOWNLOADON)));
        // The listener is set after the restore, so restoring the state does not write a value for
        // a key that was never saved.
        binding.SWautoDownload.setOnCheckedChangeListener((button, isChecked) ->
                SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISAUTODOWNLOADON, isChecked));
        binding.btDownload.setOnClickListener(view -> getVideoData());

        // With auto-download on, a link handed to the tab is sent as soon as the tab opens.
        if (binding.SWautoDownload.isChecked() && binding.etLink.length() > 0) {
            getVideoData();
        }
    }

    /**
     * The call runs on an io thread and answers on the main thread. An answer whose "links" array
     * is missing or empty, or any error, means no video was found.
     */
    private void getVideoData() {
        // Trimmed first, so a link of only spaces counts as empty and shows the prompt instead of
        // sending a request.
        String link = binding.etLink.getText().toString().trim();
        if (link.isEmpty()) {
            Utils.setToast(activity, activity.getString(R.string.enter_link));
            return;
        }
        apiServices.getAllDataNew(Utils.ApiUrl, Utils.ApiKey, link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only the first entry is used: an answer listing three videos downloads the
                    // first and ignores the other two.
                    List<VideoModel> videos = new Gson().fromJson(result.get("links"), new TypeToken<List<VideoModel>>() {}.getType());
                    if (videos == null || videos.isEmpty()) {
                        Utils.setToast(activity, activity.getString(R.string.no_video_found));
                    } else {
                        startDownload(videos.get(0));
                    }
                }, error -> Utils.setToast(activity, activity.getString(R.string.no_video_found)));
    }

    /** Files are named as the Facebook tab names them: fb_<millis>.<type>. */
    private void startDownload(VideoModel video) {
        // For example, at 1234 ms with type mp4 the file is fb_1234.mp4. The type is appended as
        // the model gives it, so a null type yields a .null suffix.
        String fileName = "fb_" + System.currentTimeMillis() + "." + video.getType();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(video.getUrl()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        // Saves to Downloads/VideoDownloader/<name>, the folder VideoDownloadedFragment lists, so
        // the file appears there the next time that tab resumes. The join relies on
        // RootDirectoryMain ending in a slash.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Utils.RootDirectoryMain + fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Utils.setToast(activity, activity.getString(R.string.download_started));
    }

    /** Shows the two how-to pictures, as the help screen does. */
    public void howtoUseDialogNeedToCall() {
        // Inflated with no parent because the dialog becomes the view's parent through setView.
        LayoutHowToBinding howTo = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_how_to, null, false);
        Glide.with(activity).load(R.drawable.app1).into(howTo.imHowto1);
        Glide.with(activity).load(R.drawable.app2).into(howTo.imHowto2);
        // A null listener on the positive button still closes the dialog, since AlertDialog
        // dismisses after any button.
        new AlertDialog.Builder(activity).setView(howTo.getRoot()).setPositiveButton(R.string.close, null).show();
    }
}
