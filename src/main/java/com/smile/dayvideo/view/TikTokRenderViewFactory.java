/*
 * Supplies the player with render views: each call to createRenderView builds a new
 * TextureRenderView set to center-crop, so the picture fills the view and the overflow is cut off
 * instead of letterboxed. create() returns a fresh factory to hand to the player.
 */
package com.smile.dayvideo.view;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Renders the video cropped to fill a portrait page.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {
    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        TextureRenderView view = new TextureRenderView(context);
        // The scale type is set before the view is returned, so the player never shows a frame at
        // its default scaling.
        view.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        return view;
    }
}
