package com.video.fbdownload.facevideodownloader.model;

/** An entry of a Facebook user list; UserListInterface hands it on and reads nothing of it. */
public class NodeModel {
}
