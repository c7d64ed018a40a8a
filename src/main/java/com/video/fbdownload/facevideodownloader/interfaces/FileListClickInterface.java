/*
 * Declares one void callback that passes an int position to its implementer.
 */
package com.video.fbdownload.facevideodownloader.interfaces;

public interface FileListClickInterface {

    void getPosition(int position);
}
