// Stand-in for the UMeng social SDK's com.umeng.socialize.shareboard.SnsPlatform (no package of it
// is to be had): the share-board item handed to ShareBoardlistener.onclick. The app reads nothing
// from it, so it carries nothing.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
