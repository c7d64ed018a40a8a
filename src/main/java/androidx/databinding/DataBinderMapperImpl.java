/*
 * Maps a layout resource id to the binding class that wraps its inflated root, for callers that go
 * through DataBindingUtil. Every binding here is built from one root view and ignores the
 * component argument. Only the single-view lookup gives an answer; the other lookups report
 * nothing.
 */
package androidx.databinding;

import android.view.View;

import com.video.fbdownload.databinding.*;
import com.video.fbdownload.facevideodownloader.R;

/** Written by hand in place of the data-binding compiler's output: the binding of each layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case hands the root to a constructor that finds its views by id at once. An id not
        // listed returns null, so a new layout needs its own case here.
        switch (layoutId) {
            case R.layout.activity_main: return new ActivityMainBinding(view);
            case R.layout.activity_help: return new ActivityHelpBinding(view);
            case R.layout.activity_settings: return new ActivitySettingsBinding(view);
            case R.layout.activity_stories_full_view: return new ActivityStoriesFullViewBinding(view);
            case R.layout.activity_video_player: return new ActivityVideoPlayerBinding(view);
            case R.layout.activity_webview: return new ActivityWebviewBinding(view);
            case R.layout.fragment_facebook: return new FragmentFacebookBinding(view);
            case R.layout.fragment_home: return new FragmentHomeBinding(view);
            case R.layout.fragment_video_downloaded: return new FragmentVideoDownloadedBinding(view);
            case R.layout.layout_how_to: return new LayoutHowToBinding(view);
            default: return null;
        }
    }

    /**
     * Layouts whose root spans several views get no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
