/*
 * Replays the item that now sits at the fragment's current position, so that after a removal the
 * next video takes over the player.
 */
package com.smile.dayvideo.fragment;

public class ScrollToCurrentTask implements Runnable {
  final ShareActionListener listener;

  public ScrollToCurrentTask(ShareActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    FullChildFragment.playVideoAt(listener.callback.fragment, FullChildFragment.getCurrentPosition(listener.callback.fragment));
  }
}
