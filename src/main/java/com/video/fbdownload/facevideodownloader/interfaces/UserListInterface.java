/*
 * Declares one callback that hands the implementer an int position together with a NodeModel.
 */
package com.video.fbdownload.facevideodownloader.interfaces;

import com.video.fbdownload.facevideodownloader.model.NodeModel;

public interface UserListInterface {

    void fbUserListClick(int pos, NodeModel nodeModel);
}
