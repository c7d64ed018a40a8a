/*
 * Runs the main screen: a left drawer, a header and a three-tab ViewPager of FacebookFragment,
 * HomeFragment and VideoDownloadedFragment. onCreate shows a rating dialog, binds the layout and
 * calls initViews. initViews first settles CopyValue from a shared EXTRA_TEXT or the clipboard,
 * then builds the pager so that HomeFragment receives that value. A clipboard listener, kept in a
 * field until onDestroy, turns copied text into a notification through showNotification. The
 * night-mode switch reads and writes the same SharePrefs flag as MyApplication and relaunches this
 * activity, and back exits only on a second press within 2000 ms.
 */
package com.video.fbdownload.facevideodownloader.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.video.fbdownload.databinding.ActivityMainBinding;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.adapter.TabAdapter;
import com.video.fbdownload.facevideodownloader.fragment.FacebookFragment;
import com.video.fbdownload.facevideodownloader.fragment.HomeFragment;
import com.video.fbdownload.facevideodownloader.fragment.VideoDownloadedFragment;
import com.video.fbdownload.facevideodownloader.util.ClipboardListener;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity
{
    MainActivity activity;

    ActivityMainBinding binding;

    TabAdapter adapter;

    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later; onBackPressed
     * exits only while it is still true.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Storage permissions checked on API 23 and above; checkPermissions requests only the entries
     * not yet granted.
     */
    String[] permissions= new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ClipboardManager clipBoard;
    /**
     * Held so that onDestroy can remove the very listener instance registered in initViews.
     */
    private ClipboardListener clipListener;
    /**
     * Starts empty and stays empty when no shared text or matching clipboard text is found; its
     * value when setupViewPager runs is what HomeFragment gets.
     */
    String CopyValue = "";

    SharePrefs sharePrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Built and shown at the start of every onCreate, so it also runs each time the night-mode
        // switch relaunches this activity.
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .threshold(3)
                .session(7)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {


                    }
                }).build();

        ratingDialog.show();

        // The binding must exist before initViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main);

        activity = this;

        sharePrefs =  SharePrefs.getInstance(this);


        initViews();
    }

    public void initViews()
    {

        // May be null; the listener registration below checks for that, while PasteText relies on
        // its own catch.
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);

        // A shared EXTRA_TEXT sets CopyValue; without one, any other extra key falls back to the
        // clipboard.
        // CopyValue must be settled before setupViewPager, since HomeFragment.newInstance receives
        // it only once.
        if(activity.getIntent().getExtras() != null)
        {
            // A relaunch from showNotification carries only the "Notification" extra, so it takes
            // the clipboard branch rather than reading that extra; with several non-text keys
            // PasteText runs once per key.
            for (String key : activity.getIntent().getExtras().keySet())
            {
                if (key.equals(Intent.EXTRA_TEXT))
                {
                    CopyValue = activity.getIntent().getExtras().getString(key);
                }
                else if (!activity.getIntent().hasExtra(Intent.EXTRA_TEXT))
                {
                    PasteText();
                }
            }
        }
        else
        {
            PasteText();
        }

        if (clipBoard != null)
        {
            // Notifies only when auto-download is off, until onDestroy removes the listener. Any
            // failure here is caught and only logged, whether from an empty clip, null text or a
            // missing preference.
            clipBoard.addPrimaryClipChangedListener(clipListener = new ClipboardListener()
            {
                @Override
                public void onPrimaryClipChanged()
                {
                    try {
                        if (!SharePrefs.getInstance(getApplicationContext()).getBoolean(SharePrefs.ISAUTODOWNLOADON))
                        {
                            showNotification(Objects.requireNonNull(clipBoard.getPrimaryClip().getItemAt(0).getText()).toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // The null test must come first, since negating a null Boolean throws on unboxing. The
        // switch is set here, before its listener is attached further down, so this initial state
        // triggers no relaunch.
        if (SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISNIGHTMODEON) == null)
        {
            binding.inclDrawer.SWmodeDrawer.setChecked(false);
        }
        else if (!SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISNIGHTMODEON))
        {
            binding.inclDrawer.SWmodeDrawer.setChecked(false);
        }
        else if (SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISNIGHTMODEON))
        {
            binding.inclDrawer.SWmodeDrawer.setChecked(true);
        }


        // The header's back button is reused as the menu button that opens the drawer.
        binding.head.imBack.setImageResource(R.drawable.ic_menu);

        binding.head.tvHeaderTitle.setText(activity.getResources().getString(R.string.app_name));
        setupViewPager(binding.viewpager);
        // Tabs are bound only after setupViewPager has attached the adapter, so they are built
        // from its three pages.
        binding.tabs.setupWithViewPager(binding.viewpager);

        binding.head.imBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.drawer.openDrawer(Gravity.LEFT);
            }
        });

        // Runtime permission requests exist only from API 23; request code 100 is the one
        // onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkPermissions(100);
        }

        // Runs straight after the request is issued, since requestPermissions returns without
        // waiting for the user's answer.
        Utils.createFileFolder();

        // The three drawer items map to pager indices 0, 1 and 2, matching the order of the
        // addFragment calls in setupViewPager.
        binding.inclDrawer.LLHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.drawer.closeDrawer(Gravity.LEFT);
                binding.viewpager.setCurrentItem(0);
            }
        });

        binding.inclDrawer.LLDownloadFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.drawer.closeDrawer(Gravity.LEFT);
                binding.viewpager.setCurrentItem(1);
            }
        });

        binding.inclDrawer.LLDownloadList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.drawer.closeDrawer(Gravity.LEFT);
                binding.viewpager.setCurrentItem(2);
            }
        });

        binding.inclDrawer.SWmodeDrawer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
            {
                // After a 400 ms delay the chosen mode is saved first, so the relaunched screen
                // and a later MyApplication start both read it. It is then applied, a new
                // MainActivity is started, and this one is finished so the old instance does not
                // remain behind it.
                final Handler handler = new Handler();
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
                            finish();
                        }
                        else
                        {
                            SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISNIGHTMODEON,false);

                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            Intent intent = new Intent(activity,MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                }, 400);
            }
        });

        binding.inclDrawer.LLSettings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity,SettingsActivity.class);
                startActivity(intent);
            }
        });

        binding.inclDrawer.LLHelp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.drawer.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(activity,HelpActivity.class);
                startActivity(intent);
            }
        });

        binding.inclDrawer.LLLogout.setOnClickListener(v -> {
            binding.drawer.closeDrawer(Gravity.LEFT);
            Utils.Logout(activity);
        });

        binding.inclDrawer.tvVersionInfo.setText(activity.getResources().getString(R.string.version_title)+" "+"5.0");

        binding.head.imApp.setVisibility(View.VISIBLE);

        binding.head.imApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Utils.OpenApp(activity,"com.facebook.katana");
            }
        });
    }

    /**
     * Page order fixes the indices used by the drawer items and by changePosition.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state
     * while the others stay started. HomeFragment gets CopyValue once here, so later changes to
     * the field do not reach it.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        adapter = new TabAdapter(activity.getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new FacebookFragment(),activity.getResources().getString(R.string.home_title));
        adapter.addFragment(HomeFragment.newInstance(CopyValue),activity.getResources().getString(R.string.url));
        adapter.addFragment(VideoDownloadedFragment.newInstance(""),activity.getResources().getString(R.string.downloads));
        viewPager.setAdapter(adapter);
    }

    /**
     * The first press sets the flag and shows a toast. A second press before the 2000 ms reset
     * calls finishAffinity, which finishes this activity and those below it in the task with the
     * same affinity. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only
     * show the toast twice.
     */
    @Override
    public void onBackPressed()
    {

        if (doubleBackToExitPressedOnce)
        {

            finishAffinity();
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Utils.setToast(activity,activity.getResources().getString(R.string.pls_click_to_exit));

        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Collects each entry of permissions that is not granted and requests just those under the
     * given request code; returns false when a request was issued and true when all were already
     * granted.
     */
    private  boolean checkPermissions(final int status) {
        final List<String> missingPermissions = new ArrayList<String>();

        for (final String permission : permissions)
        {
            final int result = ContextCompat.checkSelfPermission(activity, permission);
            if (result != PackageManager.PERMISSION_GRANTED)
            {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty())
        {

            ActivityCompat.requestPermissions(
                    activity,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    status);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode == 100)
        {
            // grantResults is empty when the request is interrupted, so its length is checked
            // before index 0 is read; only the first result is examined.
            if (grantResults.length > 0)
            {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same null guard as the registration in initViews, which is the only place clipListener
        // is assigned.
        if (clipBoard != null) clipBoard.removePrimaryClipChangedListener(clipListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        activity = this;

    }


    /**
     * Takes the first clip item into CopyValue only when its text contains "facebook", and any
     * other text leaves CopyValue unchanged. Both branches do the same whatever the MIME type.
     */
    private void PasteText() {
        try {
            // A clip item with null text makes toString throw; the catch below logs it and
            // CopyValue keeps its earlier value.
            if (clipBoard.hasPrimaryClip())
            {
                if (clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("facebook"))
                    {

                        CopyValue = item.getText().toString();
                    }
                }
                else
                {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("facebook"))
                    {

                        CopyValue = item.getText().toString();
                    }
                }


            } }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification only for text containing "facebook". Tapping it reopens MainActivity
     * with the text in the "Notification" extra.
     */
    public void showNotification(String Text)
    {
        if(Text.contains("facebook"))
        {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Notification", Text);
            // Request code 0 with FLAG_ONE_SHOT gives a PendingIntent that can be sent only once.
            PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationManager nm = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26. The channel id and name both come from app_name,
            // and creating an existing channel again does not reset its importance.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                nm.createNotificationChannel(notificationChannel);
            }
            // The builder's channel id matches the channel created above, and setChannelId below
            // sets the same id again.
            NotificationCompat.Builder builder = new   NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));

            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(),R.mipmap.ic_launcher));
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentTitle("Copied text");

            builder.setContentText(Text);

            builder.setChannelId(getResources().getString(R.string.app_name));
            // The PendingIntent is attached only as the full-screen intent; no separate content
            // intent is set.
            builder.setFullScreenIntent(contentIntent, true);

            // The fixed id 1 makes each new notification replace the previous one: copying two
            // links in a row leaves only the second posted.
            nm.notify(1, builder.build());
        }
    }


    /**
     * Shows page 1 and calls into its fragment. The cast holds only while HomeFragment is the
     * second addFragment call in setupViewPager, so reordering the pages would break it.
     */
    public void changePosition()
    {
        binding.viewpager.setCurrentItem(1);
        ((HomeFragment)adapter.getItem(1)).howtoUseDialogNeedToCall();
    }

}
