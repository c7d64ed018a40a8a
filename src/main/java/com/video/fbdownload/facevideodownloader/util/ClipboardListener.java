/*
 * An empty abstract base, so subclasses must implement onPrimaryClipChanged, which Android calls
 * when the primary clipboard clip changes.
 */
package com.video.fbdownload.facevideodownloader.util;

import android.content.ClipboardManager;

public abstract class ClipboardListener implements
        ClipboardManager.OnPrimaryClipChangedListener {

}
