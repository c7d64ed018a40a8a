package com.video.fbdownload.facevideodownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.util.Utils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class DownloadsTabTest extends AppTest {
    static File download(String name, long modified) throws Exception {
        File file = new File(Utils.getDownloadFolder(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    static RecyclerView showDownloadsTab(MainActivity activity) {
        activity.binding.viewpager.setCurrentItem(2);
        idle(100);
        return activity.findViewById(R.id.rvFileList);
    }

    static String row(RecyclerView list, int position) {
        View item = list.getChildAt(position);
        return ((TextView) item.findViewById(R.id.tvFileName)).getText() + " " + ((TextView) item.findViewById(R.id.tvFileSize)).getText();
    }

    @Test
    public void listsDownloadsNewestFirstAndReadsTheFolderAgainWhenShown() throws Exception {
        long size = download("old.mp4", 1_000_000L).length();
        download("new.jpg", 2_000_000L);
        MainActivity activity = start(null);
        RecyclerView list = showDownloadsTab(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals("new.jpg " + Utils.getFileSize(size), row(list, 0));
        assertEquals("old.mp4 " + Utils.getFileSize(size), row(list, 1));

        download("newest.mp4", 3_000_000L);
        activity.binding.viewpager.setCurrentItem(0);
        list = showDownloadsTab(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("newest.mp4 " + Utils.getFileSize(size), row(list, 0));
    }

    @Test
    public void tappingAnImageShowsItFullScreenAndAVideoPlaysIt() throws Exception {
        File video = download("clip.mp4", 1_000_000L);
        File image = download("photo.png", 2_000_000L);
        RecyclerView list = showDownloadsTab(start(null));
        list.getChildAt(0).performClick();
        Intent show = nextStarted();
        assertEquals(image.getPath(), show.getStringExtra("ImageDataFile"));
        StoriesFullViewActivity fullView = open(StoriesFullViewActivity.class, show);
        ImageView picture = fullView.findViewById(R.id.pictureMode);
        waitFor(() -> picture.getDrawable() != null);
        fullView.findViewById(R.id.imClose).performClick();
        assertTrue(fullView.isFinishing());

        list.getChildAt(1).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("PathVideo"));
    }

    @Test
    public void missingOrEmptyFolderSaysThereAreNoDownloads() {
        MainActivity activity = start(null);
        assertEquals(0, showDownloadsTab(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoResult).getVisibility());
        assertTrue(Utils.getDownloadFolder().delete());
        activity.binding.viewpager.setCurrentItem(0);
        assertEquals(0, showDownloadsTab(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoResult).getVisibility());
    }
}
