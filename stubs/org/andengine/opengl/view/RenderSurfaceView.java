// Stand-in for AndEngine (not served here): the engine's view. It draws nothing; a touch on it is
// turned from view pixels into camera units and given to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = this.mEngine.getCamera();
		this.mEngine.onTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
				pMotionEvent.getX() * camera.getWidth() / this.getWidth(),
				pMotionEvent.getY() * camera.getHeight() / this.getHeight()));
		return true;
	}
}
