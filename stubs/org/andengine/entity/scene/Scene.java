// Stand-in for AndEngine (not served here): the root of an entity tree. A touch goes to its
// registered touch areas, last registered first, until one that contains the point takes it.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private Background mBackground;

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Entity pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ArrayList<Entity> touchAreas = new ArrayList<Entity>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final Entity touchArea = touchAreas.get(i);
			final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (local[0] >= 0 && local[0] <= touchArea.getWidth() && local[1] >= 0 && local[1] <= touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		}
		return false;
	}
}
