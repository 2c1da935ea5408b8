// Stand-in for AndEngine (not served here): a node of the scene tree with position, size, colour,
// scale, rotation, visibility, z-index, update handlers and modifiers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private boolean mVisible = true, mIgnoreUpdate, mCullingEnabled;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mScaleCenterX = this.mRotationCenterX = pWidth / 2;
		this.mScaleCenterY = this.mRotationCenterY = pHeight / 2;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	/** Skew is always 0 here, so its centre changes nothing. */
	public void setSkewCenter(final float pSkewCenterX, final float pSkewCenterY) {
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public Entity getParent() {
		return this.mParent;
	}

	public ArrayList<Entity> getChildren() {
		return this.mChildren;
	}

	public void attachChild(final Entity pEntity) {
		// An entity that already has a parent is moved here without complaint; AndEngine throws
		// IllegalStateException when attaching an entity that still has a parent.
		pEntity.detachSelf();
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		final Entity parent = this.mParent;
		this.mParent = null;
		return parent != null && parent.mChildren.remove(this);
	}

	public void dispose() {
		this.mEntityModifiers.clear();
		this.mUpdateHandlers.clear();
	}

	public void sortChildren() {
		Collections.sort(this.mChildren, Comparator.comparingInt(Entity::getZIndex));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final EntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	/**
	 * Here the modifiers are dropped and nothing else is touched; AndEngine's reset restarts each
	 * modifier instead, restores the entity's own properties and resets its children too.
	 */
	public void reset() {
		this.mEntityModifiers.clear();
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mIgnoreUpdate) {
			return;
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final EntityModifier entityModifier : new ArrayList<EntityModifier>(this.mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns a point in scene coordinates into this entity's own coordinates, through its parents. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] point = (this.mParent == null) ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		float x = point[0] - this.mX - this.mRotationCenterX;
		float y = point[1] - this.mY - this.mRotationCenterY;
		final double angle = Math.toRadians(-this.mRotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		final float rotatedX = x * cos - y * sin + this.mRotationCenterX - this.mScaleCenterX;
		final float rotatedY = x * sin + y * cos + this.mRotationCenterY - this.mScaleCenterY;
		point[0] = rotatedX / this.mScaleX + this.mScaleCenterX;
		point[1] = rotatedY / this.mScaleY + this.mScaleCenterY;
		return point;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
