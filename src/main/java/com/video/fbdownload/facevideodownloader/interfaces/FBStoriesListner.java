/*
 * Declares a single no-argument callback for implementers to handle a download click.
 */
package com.video.fbdownload.facevideodownloader.interfaces;

public interface FBStoriesListner {

    void onDownloadClick();
}
