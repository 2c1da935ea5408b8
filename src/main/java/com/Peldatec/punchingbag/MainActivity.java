/*
 * Runs a portrait punching-bag toy on AndEngine: a bag hangs from a chain under Box2D physics, and
 * each tap pushes it, plays one of fifteen hit sounds, and may also vibrate and stamp a fist mark.
 * Engine callbacks first load preferences and ads and show a logo scene. After a 2.5 second timer
 * they load every asset, build the other scenes and open the start screen. Each setScene call is
 * paired with a currentScene name that back handling, ad callbacks and the banner read. Play goes
 * through pushcount, which may hold a loading screen for an interstitial and refresh the exit
 * promo from AppBrain settings.
 */
package com.Peldatec.punchingbag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AdOptions;
import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Owns all shared state. The scenes, menu widgets, punch pool and download task are inner classes
 * that read and write these fields directly, so a value set in one scene (for example soundEnabled
 * or colorMode) is seen at once by every other part.
 */
public class MainActivity extends BaseGameActivity
{
		
		/**
		 * Fixed camera size in scene units. Every position and size below is laid out on this 480
		 * by 800 portrait grid, and the resolution policy maps it onto the real screen.
		 */
		private static int CAMERA_WIDTH = 480;
		private static int CAMERA_HEIGHT = 800;
		/**
		 * Reassigned by each createInterstitial call; createBanner builds its own local request
		 * instead of using this one.
		 */
		AdRequest adRequest;
		private InterstitialAd interstitial;
		AdService adsService;
		AdOptions adsOptions;
		final String interstitialId="ca-app-pub-0000000000000000/0000000000";
		Camera camera;
		EngineOptions options;
		BaseGameActivity activity;
		SharedPreferences sPref;
		/**
		 * Counts Play presses since the last interstitial. pushcount increments it and the ad
		 * paths reset it to 0. It starts at 1, so the very first press already passes the
		 * pushcounter>0 test.
		 */
		int pushcounter=1;
		/**
		 * Set true by the AdMob onAdLoaded callback and back to false once that ad is shown.
		 * displayInterstitial needs it together with isLoaded before it shows the ad.
		 */
		boolean adsloaded=false;
		/**
		 * True between onPause and onResume. displayInterstitial does nothing while it is set, so
		 * no ad is shown for a backgrounded activity.
		 */
		boolean appclosed=false;
		
		/**
		 * Overwritten by loadScore. The delayed start-up step uses it to skip the rate prompt on
		 * the very first launch and then stores false.
		 */
		boolean firstStart=true;
		float colorButtonSize=48;
		
		//Sound and vibration variables
		Vibrator vibrator;
		
		//----------------------------------------------
		// Scene names
		//----------------------------------------------
		final String startSceneString="startScene";
		final String gameSceneString="gameScene";
		final String optionsSceneString="optionsScene";
		
		/**
		 * Persisted flag that the exit promo's yes button sets before leaving.
		 */
		boolean alertShown=false;
		
		private HUD mHUD;
				
		/**
		 * Single generator shared by the hit sounds, the punch rotation and scale, and the remote
		 * promo pick.
		 */
		Random random = new Random();
		IEaseFunction	iEaseFunction=EaseBackOut.getInstance();
		IEaseFunction iEaseFunction2 = EaseCubicOut.getInstance();
		
		boolean soundEnabled = true;
		
		String currentLanguage="en";
		
		//----------------------------------------------
		// Myads variables;
		//----------------------------------------------
		boolean myAdsLoaded=false;
		/**
		 * Store package that the exit promo's yes button opens. It is replaced by the link from
		 * AppBrain settings once a downloaded promo image is in place.
		 */
		String myPromoAppLink="com.examplestudio.illusion";
		/**
		 * Holds the link chosen by loadMyAds while its image downloads. It is copied into
		 * myPromoAppLink only after the image is attached, so the link and the picture always
		 * change together.
		 */
		String bufferAdsString ="";
		public ITextureRegion promoTextureRegion; 
		
		final String mainMenuSceneString="mainMenuScene";
		final String levelSceneString="levelScene";
		final String resultSceneString="resultScene";
		final String loadingSceneString="loadingScene";
		final String promoSceneString="promoScene";
		
		/**
		 * Name of the screen currently set on the engine. Every setScene call in this class is
		 * paired with an assignment here, and the back key, ad callbacks and banner all branch on
		 * it with equals. A new screen must keep both in step.
		 */
		String currentScene=loadingSceneString;
		
		long sessionStartTime=0;
		
		final String keyWord="punching_bag";
				
		
		public float gameFieldWidth=CAMERA_WIDTH;
		
		//----------------------------------------------
		// Levels Variables
		//----------------------------------------------
		int currentLevel = 1;
		int maxLevel = 11;
		int minSize = 5;
		int maxSize = 9;
		boolean canMove = true;
		
		//-------------------------------------------
		// Advertisements variables
		//-------------------------------------------
		
		AdView adView;
		final String bannerId = "ca-app-pub-0000000000000000/0000000000";

		FrameLayout layout;
		
		/**
		 * Number of launches still to skip before the rate prompt appears again. showAlertFeedback
		 * sets it to 2, and each later launch that skips the prompt lowers it by one.
		 */
		int alertShowen=0;
		int feedbackShowen=0;
		/**
		 * Becomes true once the player opens the store page from a rate button or from the
		 * prompt's Now button. After that the start-up prompt is no longer offered.
		 */
		boolean feedbackShown=false;
		
		boolean feedbackLeaved=false;
		
		/**
		 * Integer arithmetic: 800*9 is 7200, and dividing by 10 gives 720.
		 */
		float bottomBorder=CAMERA_HEIGHT*9/10;
		
		int screenWidth=800;
		int screenHeight=800;
		
		/**
		 * Scene y that the banner's height is measured against in createBanner; it equals the y of
		 * the start screen's title.
		 */
		float playYPosition=140;
		
		/**
		 * Set by the banner's load callback. It is false when the loaded banner would come within
		 * 40 units of playYPosition, and setAdMobVisibile then keeps the banner hidden.
		 */
		boolean canshowbanner=true;
		
		/**
		 * Time in milliseconds of the last interstitial attempt. It starts at 0, so the first
		 * check in pushcount always finds more than adsPeriod elapsed.
		 */
		long adsShowTime=0;
		/**
		 * Minimum gap of 30000 ms, 30 seconds, between interstitial attempts.
		 */
		long adsPeriod=30000;
		
		//----------------------------------------------
		// Texture regions
		//----------------------------------------------
		
		public ITextureRegion fbLogoTextureRegion;
		public ITextureRegion vklogoTextureRegion;
		public ITextureRegion logoTextureRegion;
		public ITextureRegion rateTextureRegion;
		public ITextureRegion yesTextureRegion;
		public ITextureRegion noTextureRegion;
		
		public ITextureRegion machineGunTextureRegion;
		public ITextureRegion shotgunTextureRegion;
		public ITextureRegion russianRouletteTextureRegion;
		public ITextureRegion whistleTextureRegion;
		public ITextureRegion bodyTextureRegion;
		
		public ITextureRegion homeTextureRegion;
		public ITextureRegion vibrationTextureRegion;
		
		public ITextureRegion bowTextureRegion;
		public ITextureRegion chainsawTextureRegion;
		public ITextureRegion lighterTextureRegion;
		public ITextureRegion airHornTextureRegion;
		public ITextureRegion laserSaberTextureRegion;
		
		public ITextureRegion shareTextureRegion;
		public ITextureRegion chainTextureRegion;
		public ITextureRegion resetTextureRegion;
		public ITextureRegion punchTextureRegion;
		public ITextureRegion punchIconTextureRegion;
		public ITextureRegion colorTextureRegion;
		
		//----------------------------------------------
		// AndEngine variables
		//----------------------------------------------
		
		VertexBufferObjectManager vom;
		
		/**
		 * Impact font at size 100, loaded in loadResources. Every MenuText uses it and is scaled
		 * down where needed.
		 */
		IFont whiteFont;
		
		float cellSize=20;
		
		int gameMode=1;
		
		//----------------------------------------------
		// Scenes
		//----------------------------------------------
		LoadingScene loadingScene;
		StartScene startScene;	
		GameScene gameScene;
		OptionsScene optionsScene;
		LoadingInGameScene loadingInGameScene;
		PromoScene promoScene;
		
		
		//----------------------------------------------
		// Colors
		//----------------------------------------------
		final Color redColor = new Color(dec("ff"),dec("39"),dec("63"));
		/**
		 * Built from hex pairs through dec, which turns each two-digit hex string into a 0 to 1
		 * channel value, the same way as the red colour above.
		 */
		final Color greenColor = new Color(dec("8e"),dec("f4"),dec("34"));
		final Color blueColor = new Color(dec("4f"),dec("81"),dec("ff"));
		
		boolean playing = false;
		int secondsSpent = 0;
		int bestTime1 = 999999;
		int bestTime2 = 999999;
		
		//time
		
		long startTime = 0;
		
		
		/**
		 * Persisted toggles read by the game scene: vibrationEnabled gates the buzz on each hit
		 * and punchEnabled gates the fist mark.
		 */
		boolean vibrationEnabled = true;
		
		final String loadingInGameSceneString="loadingInGameScene";
		boolean punchEnabled = false;
		
		
		//Sounds
		
		Sound kick1,kick2,kick3,kick4,kick5,kick6,kick7,kick8,kick9,kick10,kick11,kick12,kick13,kick14,kick15;
		
		/**
		 * Bag tint index from 0 to 6. The game scene's colour button cycles it, setColors applies
		 * it, and saveScore persists it with the other settings.
		 */
		int colorMode = 0;
		
		/**
		 * First engine callback. Besides the camera and options, it prepares ads and reads
		 * preferences here because everything later, including the scene constructors, reads the
		 * loaded fields.
		 */
		@Override
		public EngineOptions onCreateEngineOptions()		   
		{
			// Stored for makeToast, which posts its toast through this reference.
			activity=this;
			camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			// Passing the display's own width-to-height ratio lets the render view fill the screen
			// (0.5625 on 1080 by 1920). The 480 by 800 camera, ratio 0.6, is therefore stretched
			// slightly instead of letterboxed.
			options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(this.getScreenResolutionRatio()), camera);
			options.getAudioOptions().setNeedsMusic(true);
			options.getAudioOptions().setNeedsSound(true);
			// Lets more than one finger report touches at the same time, so touches from several
			// fingers each reach the bag's touch area.
			options.getTouchOptions().setNeedsMultiTouch(true);
			
			mHUD = new HUD();
			camera.setHUD(mHUD);
			
			// Both ad sources are set up now, so an interstitial can already be loading while the
			// assets are read.
			createInterstitial();
			createAppBrainInterstitial();
			
			// Preferences are read before any scene exists, so toggles such as soundEnabled,
			// vibrationEnabled and punchEnabled are already correct when the scenes build their
			// buttons.
			loadScore();
			
			// Two-letter language of the device locale, for example "en"; the field's initial
			// value covers the time before this line runs.
			currentLanguage=Locale.getDefault().getLanguage();
			
			log(currentLanguage);
			
			
			return options;
		}		
		

		/**
		 * Width divided by height of the default display in pixels, e.g. 1080 / 1920 = 0.5625. The
		 * float cast avoids integer division, which would give 0.
		 */
		private float getScreenResolutionRatio() {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			return (float) dm.widthPixels / dm.heightPixels;
		}
		
		//-------------------------------------------
		// create resources
		//-------------------------------------------
		
		@Override
		public void onCreateResources(
				IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
			
			// Only the logo is loaded at this stage because LoadingScene, built next in
			// onCreateScene, needs it; the rest waits for the timer in onPopulateScene. A failed
			// read is only logged, and logoTextureRegion then stays null.
			try {
				ITexture logoTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/logo.png");
					}
				});
					
				logoTexture.load();
				logoTextureRegion = TextureRegionFactory.extractFromTexture(logoTexture);
				log("LOADED");
				
				} catch (final IOException e) {
					Debug.e(e);
				}
			
			
			// The engine waits for this call before it moves on to onCreateScene, so it must run
			// even after an IOException.
			pOnCreateResourcesCallback.onCreateResourcesFinished();
		}

		/**
		 * Hands the logo-only LoadingScene to the engine as the first scene; it stays on screen
		 * while the timer in onPopulateScene runs.
		 */
		@Override
		public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
			
			loadingScene = new LoadingScene();
			
			pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);
		}

		@Override
		public void onPopulateScene(Scene pScene,
				IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
			// vom must be set before loadScenes runs, because the scene and sprite constructors
			// pass it to every sprite and text they create.
			vom = getVertexBufferObjectManager();
			// One-shot 2.5 second timer. The logo stays on screen for that long, then the heavy
			// loading and scene building happen inside the callback on the engine's update thread.
			mEngine.registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback()
			{
			    @Override
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			            // Removes the handler first, so it does not stay in the engine's update
			            // list after its single run.
			            mEngine.unregisterUpdateHandler(pTimerHandler);
			        //The code here will be executed after delayed time.   
			            
			            loadResources();
			        // Scenes are built only after loadResources, because their constructors read
			        // the texture regions and the font set there.
			        loadScenes();
			        
			        // This scene switch and the currentScene assignment below must go together;
			        // other code trusts the string to name the screen being shown.
			        mEngine.setScene(startScene);
			        
			        currentScene = startSceneString;
			        
			        
			        sessionStartTime = System.currentTimeMillis();
			       
					// The vibrator is fetched here, before the start screen accepts input, so the
					// game scene's hit handler has it by the time the bag can be tapped.
					vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			        
			        // Shows the banner now that the start screen is up, if its measured height
			        // allowed it.
			        setAdMobVisibile();
			        // The first launch only records that it has happened. Later launches that have
			        // not yet reached the store count alertShowen down. When the count is 0 or
			        // less and a network is up, the rate prompt appears and resets it to 2.
			        // Example: prompt at launch N, then N+1 lowers 2 to 1, N+2 lowers 1 to 0, and
			        // N+3 shows it again.
			        if(firstStart){
			        	firstStart=false;
			        	// Persists firstStart=false at once, so the next launch takes the other
			        	// branch even if onDestroy never runs.
			        	saveScore();
			        }else{
			        	if(!feedbackShown){
			        		if(alertShowen<=0&&isOnline()){
			        			
			        			// AlertDialog must be built on the UI thread. A short-lived thread
			        			// therefore posts showAlertFeedback there rather than calling it
			        			// from the update thread.
			        			Thread feedbackThread = new Thread()
			        	        {
			        	            @Override
			        	            public void run() 
			        	            {      
			        	                  try 
			        	                  {
			        	                	  
			        	                	  runOnUiThread(new Runnable() {
			            					        @Override
			            					        public void run() {
			            					    		
			            					    		showAlertFeedback();
			            					    		
			            					    	}
			        	                    	});
			        	                      
			        	                      // The sleep only delays the end of the thread; the
			        	                      // dialog has already been posted.
			        	                      sleep(300);
			        	                  } catch (InterruptedException e) {
			        	                      e.printStackTrace();
			        	                  }
			        	            }
			        	        };

			        	        feedbackThread.start();
			        			
			        			
			        			
			        		}else alertShowen--;
			        		
			        	}
			        }
			            
			        			            
			    }
			}));
			
			
			
			// Returns at once; the timer registered above does the real population later.
			pOnPopulateSceneCallback.onPopulateSceneFinished();
		}
		
		
		
		/**
		 * Loads every texture, the font and the fifteen hit sounds in one try block, so a failing
		 * asset leaves it and every field after it unset. Textures are declared first, then all
		 * loaded, then turned into full-size regions. The punch pool is created as soon as the
		 * punch region exists.
		 */
		public void loadResources(){
			//load main menu
			
			try {
				ITexture fbLogoTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/fblogo.png");
					}
				});
				
				ITexture vkLogoTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/vklogo.png");
					}
				});
				
				ITexture rateTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/rate.png");
					}
				});
				
				
				
				ITexture promoTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/promoillusion.png");
					}
				});
				
				ITexture yesTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/yes.png");
					}
				});
				
				ITexture noTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/no.png");
					}
				});
				
				
				
				ITexture machineGunTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/machinegun.png");
					}
				});
				
				ITexture shotgunTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/shotgun.png");
					}
				});
				
				ITexture russianRouletteTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/russianroulette.png");
					}
				});
				
				ITexture whistleTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/whistle.png");
					}
				});
				
				ITexture bodyTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/body.png");
					}
				});
				
				ITexture homeTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/home.png");
					}
				});
				
				ITexture vibrationTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/vibration.png");
					}
				});
				
				ITexture bowTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/bow.png");
					}
				});
				
				ITexture chainsawTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/chainsaw.png");
					}
				});
				
				ITexture airHornTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/airhorn.png");
					}
				});
				
				ITexture lighterTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/lighter.png");
					}
				});
				
				ITexture laserSaberTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/lasersaber.png");
					}
				});
				
				//------------------------------------------
				// share
				//-------------------------------------------
				
				ITexture shareTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/share.png");
					}
				});
				
				//------------------------------------------
				// Chain
				//-------------------------------------------
				
				ITexture chainTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/chain.png");
					}
				});
				
				//------------------------------------------
				// Reset
				//-------------------------------------------
				
				ITexture resetTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/reset.png");
					}
				});
				
				//------------------------------------------
				// Punch
				//-------------------------------------------
				
				ITexture punchTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/punch.png");
					}
				});
				
				ITexture punchIconTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/punchicon.png");
					}
				});
				
				ITexture colorTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/color.png");
					}
				});
					
				
				// Each load() hands its texture to the texture manager for upload; the regions
				// extracted below each cover a whole image.
				fbLogoTexture.load();
				vkLogoTexture.load();
				rateTexture.load();
				promoTexture.load();
				
				yesTexture.load();
				noTexture.load();
				machineGunTexture.load();
				shotgunTexture.load();
				russianRouletteTexture.load();
				whistleTexture.load();
				bodyTexture.load();
				homeTexture.load();
				vibrationTexture.load();
				
				bowTexture.load();
				chainsawTexture.load();
				airHornTexture.load();
				lighterTexture.load();
				laserSaberTexture.load();
				
				shareTexture.load();
				chainTexture.load();
				resetTexture.load();
				punchTexture.load();
				punchIconTexture.load();
				colorTexture.load();
				
				
				fbLogoTextureRegion = TextureRegionFactory.extractFromTexture(fbLogoTexture);
				vklogoTextureRegion = TextureRegionFactory.extractFromTexture(vkLogoTexture);
				rateTextureRegion = TextureRegionFactory.extractFromTexture(rateTexture);
				promoTextureRegion = TextureRegionFactory.extractFromTexture(promoTexture);
				
				yesTextureRegion = TextureRegionFactory.extractFromTexture(yesTexture);
				noTextureRegion = TextureRegionFactory.extractFromTexture(noTexture);
				machineGunTextureRegion = TextureRegionFactory.extractFromTexture(machineGunTexture);
				shotgunTextureRegion = TextureRegionFactory.extractFromTexture(shotgunTexture);
				russianRouletteTextureRegion = TextureRegionFactory.extractFromTexture(russianRouletteTexture);
				whistleTextureRegion = TextureRegionFactory.extractFromTexture(whistleTexture);
				bodyTextureRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
				
				homeTextureRegion = TextureRegionFactory.extractFromTexture(homeTexture);
				vibrationTextureRegion = TextureRegionFactory.extractFromTexture(vibrationTexture);
				
				
				bowTextureRegion = TextureRegionFactory.extractFromTexture(bowTexture);
				chainsawTextureRegion = TextureRegionFactory.extractFromTexture(chainsawTexture);
				airHornTextureRegion = TextureRegionFactory.extractFromTexture(airHornTexture);
				lighterTextureRegion = TextureRegionFactory.extractFromTexture(lighterTexture);
				laserSaberTextureRegion = TextureRegionFactory.extractFromTexture(laserSaberTexture);
				
	
				
				shareTextureRegion = TextureRegionFactory.extractFromTexture(shareTexture);
				chainTextureRegion = TextureRegionFactory.extractFromTexture(chainTexture);
				resetTextureRegion = TextureRegionFactory.extractFromTexture(resetTexture);
				punchTextureRegion = TextureRegionFactory.extractFromTexture(punchTexture);
				punchIconTextureRegion = TextureRegionFactory.extractFromTexture(punchIconTexture);
				colorTextureRegion = TextureRegionFactory.extractFromTexture(colorTexture);
				
				
				// The pool only checks the region for null here. Punches are created on demand
				// later, when gameScene already exists, because each new punch is attached to the
				// bag sprite.
				Punch_POOL = new PunchPool(punchTextureRegion);
				
				
				// 1024 by 1024 atlas for the font's glyphs; bilinear filtering with premultiplied
				// alpha keeps scaled-down text smooth.
				ITexture fontTexture = new BitmapTextureAtlas (this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

				
				// Antialiased at size 100 with colour -1, all bits set, which as an ARGB int is
				// opaque white. Each MenuText can then tint it freely with setColor.
				whiteFont = FontFactory.createFromAsset(this.getFontManager(), 
					    fontTexture, this.getAssets(), "gfx/IMPACT.TTF", 
					    100f, true, -1);
				
				whiteFont.load();
				
				
				//--------------------------------------------
				// Sounds
				//--------------------------------------------
				
				kick1 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick1.ogg");
				// Fifteen separate hit sounds from the mfx folder; playKickSound picks one at
				// random on every hit.
				kick2 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick2.ogg");
				kick3 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick3.ogg");
				kick4 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick4.ogg");
				kick5 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick5.ogg");
				kick6 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick6.ogg");
				kick7 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick7.ogg");
				kick8 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick8.ogg");
				kick9 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick9.ogg");
				kick10 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick10.ogg");
				kick11 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick11.ogg");
				kick12 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick12.ogg");
				kick13 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick13.ogg");
				kick14 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick14.ogg");
				kick15 = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "mfx/kick15.ogg");
		
				
			} catch (final IOException e) {
				// The failure is only logged; start-up continues with whatever loaded before it.
				Debug.e(e);
			}
			
		}
		
		
		
		/**
		 * Builds every scene except LoadingScene in one pass, then applies the stored sound
		 * setting to the master volume. The MenuText and MenuButton helpers reach gameScene
		 * directly, and the punch pool attaches punches to gameScene.body, so they rely on this
		 * having run.
		 */
		public void loadScenes(){
		
			startScene = new StartScene();
			optionsScene = new OptionsScene();
			gameScene = new GameScene();
			promoScene = new PromoScene();
			loadingInGameScene = new LoadingInGameScene();
			setSound();
		}
		
		/**
		 * Writes every persisted field in one commit. The key names must match loadScore exactly,
		 * or a value silently falls back to its default on the next launch. commit writes
		 * synchronously, so the values are stored before the method returns.
		 */
		void saveScore()
		{
			 sPref = getPreferences(MODE_PRIVATE);
		    
		    
		    SharedPreferences.Editor ed = sPref.edit();
		    
		    ed.putInt("feedbackShowen", feedbackShowen);
		    ed.putBoolean("feedbackShown", feedbackShown);
		    ed.putBoolean("soundEnabled", soundEnabled);
		    ed.putBoolean("feedbackLeaved", feedbackLeaved);
		    ed.putBoolean("firstStart", firstStart);
		    ed.putBoolean("alertShown", alertShown);
		    ed.putInt("alertShowen", alertShowen);
		    ed.putInt("bestTime1", bestTime1);
		    ed.putInt("bestTime2", bestTime2);
		    ed.putBoolean("vibrationEnabled", vibrationEnabled);
		    ed.putBoolean("punchEnabled", punchEnabled);
		    ed.putInt("colorMode",colorMode);
		       
		    ed.commit();
		}
		 
		/**
		 * Reads the keys that saveScore writes, with first-launch defaults: counters 0, sound and
		 * vibration on, fist marks off, colour 0 and firstStart true.
		 */
		void loadScore()
		{
			sPref = getPreferences(MODE_PRIVATE);
			 alertShown = sPref.getBoolean("alertShown", false);
			 alertShowen = sPref.getInt("alertShowen", 0);
			 feedbackShowen = sPref.getInt("feedbackShowen", 0);
			 feedbackShown = sPref.getBoolean("feedbackShown", false);
			 soundEnabled = sPref.getBoolean("soundEnabled", true);
			 feedbackLeaved = sPref.getBoolean("feedbackLeaved", false);
			 firstStart = sPref.getBoolean("firstStart", true);
			 bestTime1 = sPref.getInt("bestTime1", 99999);
			 bestTime2 = sPref.getInt("bestTime2", 99999);
			 vibrationEnabled=sPref.getBoolean("vibrationEnabled", true);
			 punchEnabled=sPref.getBoolean("punchEnabled", false);
			 colorMode=sPref.getInt("colorMode", 0);
		}
		//-----------------------------------------------------------------------------
		// Ads
		//-----------------------------------------------------------------------------
		
		public void displayInterstitial() {
			// Any exception from either ad library is swallowed, so a failed show leaves the
			// player on whatever screen pushcount set.
			try{
		       // Show the AdMob interstitial if it is loaded, otherwise fall back to AppBrain.
				if(!appclosed){
					// isLoaded alone is not enough: adsloaded must also be true, and only this ad
					// object's onAdLoaded callback sets it.
					if(interstitial.isLoaded()&&adsloaded) {
				        interstitial.show();
				        adsloaded=false;
				        // A fresh ad object is created and starts loading right away, so the next
				        // attempt can have an ad ready. pushcounter restarts from 0.
				        createInterstitial();
				        pushcounter=0;
				    }else{
				    	
				    	 // Used when AdMob has nothing ready. Its listener from
				    	 // createAppBrainInterstitial moves a waiting player on to the game.
				    	 AppBrain.getAds().showInterstitial(this, adsOptions);
				    }
				}
		     
			}catch(Exception e){
				
			}
		}
		
		
		/**
		 * Replaces the interstitial field with a new ad object, starts loading it and attaches
		 * callbacks. onAdLoaded marks the ad ready, and onAdClosed leaves the loading screen for
		 * the game if the player is still there.
		 */
		public void createInterstitial() {
		    // Create Interstitial
			interstitial = new InterstitialAd(this);
		    // Insert the Ad Unit ID
			interstitial.setAdUnitId(interstitialId);
		
		    
		    // Create ad request. 
			adRequest = new AdRequest.Builder().build();
		    
		    // Begin loading your interstitial.
			interstitial.loadAd(adRequest);
		    
		    // Set Ad Listener to use the callbacks below
			interstitial.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		        	adsloaded=true;
		        	
		        }
		        @Override
		        public void onAdClosed() {
		        	
		        	// Checked because pushcount's thread switches to the game by itself about 3.6
		        	// seconds after the press. If that already happened, closing the ad changes
		        	// nothing.
		        	if(currentScene.equals(loadingInGameSceneString)){
			    		if(mEngine!=null){
			    			mEngine.setScene(gameScene);
				    		currentScene = gameSceneString;
				    		log("ads closed");
			    		}
			    	}
		        	
		        }
			});
		    
		    
		}
		
		
		/**
		 * Initialises AppBrain and prepares the options passed to showInterstitial. Its
		 * onPresented callback resets the ad counter and moves a player waiting on the loading
		 * screen straight to the game, so the game is already underneath when the ad is dismissed.
		 */
		public void createAppBrainInterstitial(){
			AppBrain.init(this);
			
			
			adsService = AppBrain.getAds();
			
			adsOptions = new AdOptions();
			
			adsOptions.setListener(new InterstitialListener() {
				  
				@Override
				  public void onPresented() {
				    Log.d("MYLOG", "OnPresented");
				    pushcounter=0;
				    if(currentScene.equals(loadingInGameSceneString)){
			    		if(mEngine!=null){
			    			mEngine.setScene(gameScene);
				    		currentScene = gameSceneString;
			    		}
			    	}
				  }
				  
				@Override
				  public void onDismissed(final boolean isAppWall) {
				    Log.d("MYLOG", "OnDismissed");
				  }
				
				@Override
				 public void onClick() {
				    Log.d("MYLOG", "OnClick");
				  }
				});
		}

		/**
		 * Entry point of the Play button. It first starts a remote promo check, then shows an
		 * interstitial only when pushcounter is positive and at least adsPeriod has passed since
		 * adsShowTime; otherwise it opens the game at once. Example: last attempt at 100000 ms and
		 * Play at 120000 ms gives 20000 < 30000, so the game opens directly; at 131000 ms the ad
		 * path runs.
		 */
		void pushcount(){
			// Called on every press, but it does nothing once myAdsLoaded is true or while
			// offline.
			loadMyAds();
			// now is captured before the thread starts and is later stored as adsShowTime. The 30
			// second period therefore counts from the press, not from when the ad appears.
			long now = System.currentTimeMillis();
	        long timeEsp = now - adsShowTime;
			pushcounter++;
			if(pushcounter>0&&timeEsp>=adsPeriod){
				
				// The ad sequence runs on a worker thread so its sleeps do not block the caller.
				Thread adsThread = new Thread()
		        {
		            @Override
		            public void run() 
		            {      
		                  try 
		                  {
		                	 
		                	  // Offline, no ad can load, so the player goes straight to the game.
		                	  if(isOnline())
		                	  {
		                		  // The loading screen covers the wait for the ad; the ad
		                		  // callbacks look for its name in currentScene.
		                		  mEngine.setScene(loadingInGameScene);
		                		  currentScene = loadingInGameSceneString;
		                		  
		                	  
		                          // Keeps the loading screen up for 0.8 seconds before the ad is
		                          // asked to show.
		                          sleep(800);
				                  // displayInterstitial works with ad views, so it is posted to
				                  // the UI thread.
				                  runOnUiThread(new Runnable() {
				                        @Override
				                        public void run() {
				                    		displayInterstitial();
				                    		adsShowTime = now;
				                    	}
				                  });
				                      
				                      
		                          // Gives the ad 2.8 more seconds. If no callback has moved the
		                          // player by then, the game is shown anyway, so the loading
		                          // screen lasts about 3.6 seconds at most.
		                          sleep(2800);
		                      
		                          // Skipped when an ad callback has already switched to the game.
		                          if(currentScene.equals(loadingInGameSceneString)){
		                		  
				                	  mEngine.setScene(gameScene);
				                	  currentScene = gameSceneString;
				                	 
				                  }
		                      
		                	  }else
		                	  {
		                		  
		                		  mEngine.setScene(gameScene);
		                		  currentScene = gameSceneString;
		                		 
		                	  }
		                	  
		                  } catch (InterruptedException e) {
		                      e.printStackTrace();
		                  }
		            }
		        };

		        adsThread.start();
				
				
				
				
			}else
			{
				mEngine.setScene(gameScene);
				currentScene = gameSceneString;
				
			}
			
		}
		
		//-----------------------------------------------------------------------
		// log
		//------------------------------------------------------------------------
		public void log(String string){
			Log.d("MYLOG", string);
		}
		
		
		/**
		 * super.onCreate runs the engine set-up, including onCreateEngineOptions. createBanner
		 * then replaces the content view with a layout that holds both the render view and the
		 * banner.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			
			createBanner();
			
			// Obtain the shared Tracker instance.
			MyApplication application = (MyApplication) getApplication();
			// The tracker comes from MyApplication; the screen name set on it applies to the hits
			// sent through it afterwards.
			Tracker mTracker = application.getTracker(MyApplication.TrackerName.APP_TRACKER);
			
			mTracker.setScreenName("Punching bag");
		}
		  
		  @Override
		  protected void onStart() {
		    super.onStart();
		    
		    Log.d("MYLOG", "onStart(): Connecting to Google APIs");
			// Reports activity start to Google Analytics; onStop sends the matching stop report.
			GoogleAnalytics.getInstance(this).reportActivityStart(this);

		  }
		  
		  @Override
		  protected void onStop() {
			    super.onStop();

			    Log.d("MYLOG", "onStop(): Disconnecting from Google APIs");
			    GoogleAnalytics.getInstance(this).reportActivityStop(this);
			  }
		
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			// Saving here stores the alertShowen countdown made at start-up; most other settings
			// are also saved as soon as they change.
			saveScore();
			
		}
		
		@Override
	    public void onPause() {
	        // Set before the base pause runs, so displayInterstitial sees it at once.
	        appclosed=true;
	        super.onPause();
	    }
		
		@Override
	    public void onResume() {
	        appclosed=false;
	        super.onResume();        
	    }
		
		
		/**
		 * Back moves one step from the game or options screen to the start screen, and from the
		 * start screen to the promo screen. Only on the promo screen does it fall through to the
		 * default handling. On the loading screens it does nothing, and exceptions, such as scenes
		 * not yet built, are swallowed.
		 */
		@Override
		  public void onBackPressed()
		  {
			try{
				if(currentScene.equals(gameSceneString))
				 {	
					mEngine.setScene(startScene);
		        	currentScene = startSceneString;
		        	// Back from the game restores the banner that the Play press hid.
		        	setAdMobVisibile();
				 }else
				 if(currentScene.equals(optionsSceneString))
				 {
					 mEngine.setScene(startScene);
					 currentScene = startSceneString;
				 }else
				 if(currentScene.equals(startSceneString))
				 { 
					  
					 	mEngine.setScene(promoScene);
				        currentScene = promoSceneString;
				        
			        // Hides the banner so it does not cover the full-screen promo image.
			        setAdMobInVisibile();
			        
				 
				 }else
				 if(currentScene.equals(promoSceneString))
				 {
		           
					 // The default back behaviour finishes the activity.
					 super.onBackPressed();
		          	
				 }
			}catch(Exception e){}
		     
		  }
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			// The menu key on the start screen opens the options screen; Back returns from it.
			if(keyCode == KeyEvent.KEYCODE_MENU && currentScene.equals(startSceneString))
			{
				mEngine.setScene(optionsScene);
				currentScene = optionsSceneString;
				return true;
			}
			// Any other key, or the menu key on another screen, goes to the base handling.
			return super.onKeyDown(keyCode, event);
		}
		
		/**
		 * Start screen: a white scene with the pulsing PLAY and MORE GAMES texts, a row of four
		 * social, rate and share icons at y 640, and a row of nine store links at the bottom. Each
		 * touch handler acts only on the down event and returns true, so the touch stops there.
		 */
		public class StartScene extends Scene{
			
			Sprite loading = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, logoTextureRegion, vom){};
			float textSkew = 10;
			float buttonSkew = 10;
			
			MenuText title;
			MenuText play;
			MenuText more;
			
			ScaleModifier scaleUpModifier1;
			ScaleModifier scaleDownModifier1;
			ScaleModifier scaleUpModifier2;
			ScaleModifier scaleDownModifier2;
			
			Sprite fbLogo;
			Sprite vkLogo;
			Sprite rate;
			Sprite share;
			
			
			
			MenuText moreAds;
			
			Sprite machineGun;
			Sprite russianRoulette;
			Sprite shotgun;
			Sprite whistle;
			
			
			
			Sprite bow;
			Sprite chainsaw;
			Sprite lighter;
			Sprite laserSaber;
			Sprite airHorn;

			public StartScene()
			{
				setBackground(new Background(1f,1f,1f));
				
				// MenuText centres itself on the x it is given, so CAMERA_WIDTH/2 puts the middle
				// of each text at x 240.
				title = new MenuText(CAMERA_WIDTH/2, 140, "PUNCHING BAG", whiteFont);
				title.setWithPosition("PUNCHING BAG",1);
				title.setColor(dec("4e"),dec("75"),dec("c4"));
				this.attachChild(title);
				title.setSkewCenter(title.getWidth()/2, title.getHeight()/2);	
				title.setZIndex(10);
				
				// PLAY acts on the down event: pushcount chooses between an ad and the game, the
				// banner is hidden because it belongs only on the start screen, and a hit sound
				// gives feedback.
				play = new MenuText(CAMERA_WIDTH/2, 335, "PLAY", whiteFont)	{
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								 pushcount();
							
								 setAdMobInVisibile();
								 
								 playKickSound();
						   
							 }
							return true;
							
							
							
						}
					 };
					 
				
				play.setWithPosition("PLAY",1);
				play.setColor(dec("31"),dec("e1"),dec("84"));
				this.attachChild(play);
				play.setSkewCenter(play.getWidth()/2, play.getHeight()/2);	
				play.setZIndex(10);
				// Only registered areas receive touches; the title is never registered, so it is
				// display only.
				this.registerTouchArea(play);
				
				
				
				more = new MenuText(CAMERA_WIDTH/2, 510, "MORE GAMES", whiteFont){
					
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								 
								
								 Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
									Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
									// The store link is opened only if some installed app can
									// handle it; without that check, startActivity would throw
									// ActivityNotFoundException on a device with no store.
									if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
										startActivity(rateAppIntent);
									}
									playKickSound();
						   
							 }
							return true;
							
							
							
						}
					
				};
				more.setWithPosition("MORE GAMES",1);
				more.setColor(dec("e8"),dec("a7"),dec("53"));
				this.attachChild(more);
				more.setZIndex(10);
				this.registerTouchArea(more);
				// The 0.8 scale is the base size. The pulse set up below moves between 0.72 and
				// 0.8, which is 90 to 100 percent of this size.
				more.setScale(0.8f);
				more.setSkewCenter(more.getWidth()/2, more.getHeight()/2);
				
				
				// Two modifiers hand off to each other without end. When the up pulse (0.9 to 1
				// over 0.5 s) ends, it resets and registers the down pulse (1 to 0.9), whose end
				// does the reverse. Both are created with zero values and get their real values
				// through reset.
				scaleUpModifier1 = new ScaleModifier(0,0,0){
					  @Override
						protected void onModifierStarted(IEntity pItem) {
					
							super.onModifierStarted(pItem);
							
							
								
						}
					  @Override
						protected void onModifierFinished(IEntity pItem) {
							
							scaleDownModifier1.reset(0.5f,1,0.9f,1,0.9f);
							play.registerEntityModifier(scaleDownModifier1);
							
							
							
							super.onModifierFinished(pItem);
						}
					 
				};
				
				
				// Registered before scaleDownModifier1 exists. This works because the finish
				// callback reads that field only after 0.5 seconds, and by then the next statement
				// has assigned it.
				scaleUpModifier1.reset(0.5f,0.9f,1,0.9f,1);
				play.registerEntityModifier(scaleUpModifier1);
				
				scaleDownModifier1 = new ScaleModifier(0,0,0){
					 @Override
						protected void onModifierStarted(IEntity pItem) {
					
							super.onModifierStarted(pItem);
						}
					  @Override
						protected void onModifierFinished(IEntity pItem) {
							
							scaleUpModifier1.reset(0.5f,0.9f,1,0.9f,1);
							play.registerEntityModifier(scaleUpModifier1);
							
							
							super.onModifierFinished(pItem);
						}
					 
				};
				
				
				
				
				//-----------------------------------------------------------
				
				
				scaleUpModifier2 = new ScaleModifier(0,0,0){
				  @Override
					protected void onModifierStarted(IEntity pItem) {
				
						super.onModifierStarted(pItem);
						
						
							
					}
				  @Override
					protected void onModifierFinished(IEntity pItem) {
						
						// Same hand-off for MORE GAMES, between 0.8 and 0.72, so it pulses around
						// its smaller base size.
						scaleDownModifier2.reset(0.5f,0.8f,0.72f,0.8f,0.72f);
						more.registerEntityModifier(scaleDownModifier2);
						
						
						
						super.onModifierFinished(pItem);
					}
				 
				};
				
				
				scaleUpModifier2.reset(0.5f,0.72f,0.8f,0.72f,0.8f);
				more.registerEntityModifier(scaleUpModifier2);
				
				scaleDownModifier2 = new ScaleModifier(0,0,0){
					 @Override
						protected void onModifierStarted(IEntity pItem) {
					
							super.onModifierStarted(pItem);
						}
					  @Override
						protected void onModifierFinished(IEntity pItem) {
							
							scaleUpModifier2.reset(0.5f,0.72f,0.8f,0.72f,0.8f);
							more.registerEntityModifier(scaleUpModifier2);
							
							
							super.onModifierFinished(pItem);
						}
					 
				};
				
				
				
				//--------------------------------------------------------
				// FB logo
				//----------------------------------------------------
				
				fbLogo = new Sprite(0, 0, fbLogoTextureRegion, getVertexBufferObjectManager()){
					// Opens the Facebook page in one of three ways. If the installed Facebook
					// app's version code is at or above a fixed threshold, it uses the app's
					// web-modal link; for lower versions it tries a profile link. If the app is
					// missing, which getPackageInfo reports by throwing NameNotFoundException, it
					// opens the page in the browser.
					@Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								 final String facebookUrl = "https://www.facebook.com/pages/ExampleStudio/000000000000000"; 
								
									try {
									    int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
									    // facebook is installed
									    if (versionCode >= 3002850) { //newer versions of fb app
									         Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
									         startActivity(new Intent(Intent.ACTION_VIEW, uri));
									    } else { //older versions of fb app

											// The inner lookup checks again that the app is
											// installed; if the check or the profile link throws,
											// the page opens as a web link.
											try {
												getPackageManager()
														.getPackageInfo(
																"com.facebook.katana",
																0);
												Log.d("MYLOG", "1");
												startActivity(new Intent(
														Intent.ACTION_VIEW, Uri
																.parse("fb://profile/000000000000000")));
											} catch (Exception e) {
												Log.d("MYLOG", "2");
												startActivity(new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("https://www.facebook.com/pages/ExampleStudio/000000000000000")));
											}

									    }
									} catch (PackageManager.NameNotFoundException e) {
									    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
									}
								
								 	
						   
							 }
							return true;
								
						}
					}; 
				
				fbLogo.setSize(50,  50);
				
				// x = 240 - 50 - 3 - 55 = 132 and y = 800 - 50 - 5 - 105 = 640. The next icons sit
				// 55 units apart at 187, 242 and 297, leaving a 5 unit gap between the 50 unit
				// icons.
				fbLogo.setPosition(CAMERA_WIDTH/2 - 50 - 3 - 55, CAMERA_HEIGHT - 50 - 5 - 105);
				fbLogo.setZIndex(3);
				this.attachChild(fbLogo);
				
				
				
			
				vkLogo = new Sprite(0,0,vklogoTextureRegion, getVertexBufferObjectManager()){
					@Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								 String vkURL = "http://vk.com/examplestudio";
						            // Opens the VK page as a web link and lets the system pick the
						            // handler.
						            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vkURL)));
								 	
						   
							 }
							return true;
								
						}
					};

				 
					vkLogo.setSize(50,50);
					vkLogo.setPosition(fbLogo.getX() + 55,CAMERA_HEIGHT - 50 - 5 - 105);
				
					vkLogo.setZIndex(3);
				this.attachChild(vkLogo);
				// Registered only after both sprites are set up. The Z index of 10 set next takes
				// effect when sortChildren runs at the end of the constructor.
				this.registerTouchArea(fbLogo);
				this.registerTouchArea(vkLogo);
				
				fbLogo.setZIndex(10);
				vkLogo.setZIndex(10);
				
				
				rate = new Sprite(0,0,rateTextureRegion, getVertexBufferObjectManager()){
					@Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
									
								Uri uri = Uri.parse("market://details?id=com.Peldatec.punchingbag");
								Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
								if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
									startActivity(rateAppIntent);
									// Reaching the store counts as feedback, so the start-up
									// prompt stops. The flag is saved at once so it survives the
									// process being killed.
									feedbackShown=true;
									saveScore();
								}
								
								 	
						   
							 }
							return true;
								
						}
					};
					 rate.setSize(50,50);
						
					 rate.setPosition(vkLogo.getX() + 55,CAMERA_HEIGHT - 50 - 5 - 105);
					this.attachChild(rate);
					this.registerTouchArea(rate);
					rate.setZIndex(10);
					
					//-----------------------------------------------
					// SHARE
					//---------------------------------------------
					
					share = new Sprite(0,0,shareTextureRegion, getVertexBufferObjectManager()){
						@Override
						 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
								 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
								 if (pSceneTouchEvent.isActionDown()) {
									
									 // Sends the game's store link as plain text through the
									 // system share chooser.
									 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
									 sharingIntent.setType("text/plain");
									 String shareBody = "https://play.google.com/store/apps/details?id=com.Peldatec.punchingbag&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Dshared";
									 sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
									 sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
									 startActivity(Intent.createChooser(sharingIntent, "Share via"));
								 }
							return true;
								
						}
					};
					 share.setSize(50,50);
						
					 share.setPosition(rate.getX() + 55,CAMERA_HEIGHT - 50 - 5 - 105);
						this.attachChild(share);
						this.registerTouchArea(share);
						share.setZIndex(10);
					
					
				fbLogo.setSkewCenter(fbLogo.getWidth()/2, fbLogo.getHeight()/2);
				vkLogo.setSkewCenter(vkLogo.getWidth()/2, vkLogo.getHeight()/2);
				rate.setSkewCenter(rate.getWidth()/2, rate.getHeight()/2);
				
				
				// Header above the row of store links; at scale 0.3 the size-100 font is drawn
				// about 30 units tall.
				moreAds = new MenuText(CAMERA_WIDTH/2, CAMERA_HEIGHT - 140, "Similar apps on Google Play (ads):", whiteFont);
				moreAds.setWithPosition("Similar apps on Google Play (ads):",1);
				moreAds.setColor(dec("00"),dec("ba"),dec("ff"));
				this.attachChild(moreAds);
				moreAds.setSkewCenter(moreAds.getWidth()/2, moreAds.getHeight()/2);
				moreAds.setScale(0.3f);
				moreAds.setZIndex(10);

				
				
				
				
				// Nine 48 unit store icons in a row at y 745. The first is at x 5 and each next
				// one 53 units further, giving 5, 58, 111 and so on up to 429, so the last ends at
				// 477, inside the 480 width. Each handler opens its app's store page with a
				// referral tag, and only if a store app can handle the link.
				machineGun = new Sprite(0,0,machineGunTextureRegion, getVertexBufferObjectManager()){
					@Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								
								
								Uri uri = Uri.parse("market://details?id=com.examplestudio.machinegun&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
								Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
								if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
									startActivity(rateAppIntent);
								}
						   
							 }
							return true;
								
						}
				 };
				 
				 machineGun.setSize(48,  48);
					machineGun.setPosition(5, CAMERA_HEIGHT - 50 - 5);
					
					this.attachChild(machineGun);
					this.registerTouchArea(machineGun);
					machineGun.setZIndex(10);
					machineGun.setSkewCenter(machineGun.getWidth()/2, machineGun.getHeight()/2);
					
					
					
					
					
				
				russianRoulette = new Sprite(0,0,russianRouletteTextureRegion, getVertexBufferObjectManager()){
					@Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								
								
								Uri uri = Uri.parse("market://details?id=com.examplestudio.russianroulette&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
								Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
								if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
									startActivity(rateAppIntent);
								}
						   
							 }
							return true;
								
						}
				 };
				 russianRoulette.setSize(48,  48);
					// Placed relative to the previous icon's x, so moving the first icon moves the
					// whole row.
					russianRoulette.setPosition(machineGun.getX() + 53, CAMERA_HEIGHT - 50 - 5);
					
					this.attachChild(russianRoulette);
					this.registerTouchArea(russianRoulette);
					russianRoulette.setZIndex(10);
					russianRoulette.setSkewCenter(russianRoulette.getWidth()/2, russianRoulette.getHeight()/2);
					
					shotgun = new Sprite(0,0,shotgunTextureRegion, getVertexBufferObjectManager()){
						@Override
						 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
							{
								 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
								 if (pSceneTouchEvent.isActionDown()) {
									
									
									
									Uri uri = Uri.parse("market://details?id=com.examplestudio.shotgun&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
									Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
									if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
										startActivity(rateAppIntent);
									}
							   
								 }
								return true;
									
							}
					 };
					 shotgun.setSize(48,  48);
						shotgun.setPosition(russianRoulette.getX() + 53, CAMERA_HEIGHT - 50 - 5);
						
						this.attachChild(shotgun);
						this.registerTouchArea(shotgun);
						shotgun.setZIndex(10);
						shotgun.setSkewCenter(shotgun.getWidth()/2, shotgun.getHeight()/2);
						
						
						whistle = new Sprite(0,0,whistleTextureRegion, getVertexBufferObjectManager()){
									@Override
									 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
										{
											 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
											 if (pSceneTouchEvent.isActionDown()) {
												
												
												
												Uri uri = Uri.parse("market://details?id=com.examplestudio.whistle&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
												Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
												if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
													startActivity(rateAppIntent);
												}
										   
											 }
											return true;
												
										}
								 };
								 whistle.setSize(48,  48);
									whistle.setPosition(shotgun.getX() + 53, CAMERA_HEIGHT - 50 - 5);
									
									this.attachChild(whistle);
									this.registerTouchArea(whistle);
									whistle.setZIndex(10);
									whistle.setSkewCenter(whistle.getWidth()/2, whistle.getHeight()/2);
									
									
									bow = new Sprite(0,0,bowTextureRegion, getVertexBufferObjectManager()){
										@Override
										 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
											{
												 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
												 if (pSceneTouchEvent.isActionDown()) {
													
													
													
													Uri uri = Uri.parse("market://details?id=com.examplestudio.bow&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
													Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
													if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
														startActivity(rateAppIntent);
													}
											   
												 }
												return true;
													
											}
									 };
									 bow.setSize(48,  48);
										bow.setPosition(whistle.getX() + 53, CAMERA_HEIGHT - 50 - 5);
										
										this.attachChild(bow);
										this.registerTouchArea(bow);
										bow.setZIndex(10);
										bow.setSkewCenter(bow.getWidth()/2, bow.getHeight()/2);
										
										chainsaw = new Sprite(0,0,chainsawTextureRegion, getVertexBufferObjectManager()){
															@Override
															 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
																{
																	 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
																	 if (pSceneTouchEvent.isActionDown()) {
																		
																		
																		
																		Uri uri = Uri.parse("market://details?id=com.examplestudio.chainsaw&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
																		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
																		if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
																			startActivity(rateAppIntent);
																		}
																   
																	 }
																	return true;
																		
																}
														 };

														 chainsaw.setSize(48,  48);
															chainsaw.setPosition(bow.getX() + 53, CAMERA_HEIGHT - 50 - 5);
															
															this.attachChild(chainsaw);
															this.registerTouchArea(chainsaw);
															chainsaw.setZIndex(10);
															chainsaw.setSkewCenter(chainsaw.getWidth()/2, chainsaw.getHeight()/2);
															
															lighter = new Sprite(0,0,lighterTextureRegion, getVertexBufferObjectManager()){
																@Override
																 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
																	{
																		 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
																		 if (pSceneTouchEvent.isActionDown()) {
																			
																			
																			
																			Uri uri = Uri.parse("market://details?id=com.examplestudio.lighter&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
																			Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
																			if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
																				startActivity(rateAppIntent);
																			}
																	   
																		 }
																		return true;
																			
																}
														 };

														 									 lighter.setSize(48,  48);
																lighter.setPosition(chainsaw.getX() + 53, CAMERA_HEIGHT - 50 - 5);
																
																this.attachChild(lighter);
																this.registerTouchArea(lighter);
																lighter.setZIndex(10);
																lighter.setSkewCenter(lighter.getWidth()/2, lighter.getHeight()/2);
																
																laserSaber = new Sprite(0,0,laserSaberTextureRegion, getVertexBufferObjectManager()){
																			@Override
																			 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
																				{
																					 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
																					 if (pSceneTouchEvent.isActionDown()) {
																						
																						
																						
																						Uri uri = Uri.parse("market://details?id=com.examplestudio.lasersaber&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
																						Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
																						if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
																							startActivity(rateAppIntent);
																						}
																				   
																					 }
																					return true;
																						
																			}
																	 };
																																																			 
																											 laserSaber.setSize(48,  48);
																												laserSaber.setPosition(lighter.getX() + 53, CAMERA_HEIGHT - 50 - 5);
																												
																												this.attachChild(laserSaber);
																												this.registerTouchArea(laserSaber);
																												laserSaber.setZIndex(10);
																												laserSaber.setSkewCenter(laserSaber.getWidth()/2, laserSaber.getHeight()/2);
																																																													
																												airHorn = new Sprite(0,0,airHornTextureRegion, getVertexBufferObjectManager()){
																																		@Override
																																		 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
																																			{
																																				 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
																																				 if (pSceneTouchEvent.isActionDown()) {
																																					
																																					
																																					
																																					Uri uri = Uri.parse("market://details?id=com.examplestudio.airhorn&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Ddirect");
																																					Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
																																					if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
																																						startActivity(rateAppIntent);
																																					}
																																			   
																																				 }
																																				return true;
																																					
																																		}
																																 };
																																																																							 
																																																		airHorn.setSize(48,  48);
																																																			airHorn.setPosition(laserSaber.getX() + 53, CAMERA_HEIGHT - 50 - 5);
																																																			
																																																			this.attachChild(airHorn);
																																																			this.registerTouchArea(airHorn);
																																																			airHorn.setZIndex(10);
																																																			airHorn.setSkewCenter(airHorn.getWidth()/2, airHorn.getHeight()/2);
										
				
				// Applies the Z indices set above; without sorting, children draw in the order
				// they were attached.
				this.sortChildren();
				
				
				
			}
		}

		/**
		 * The bag scene. A static hidden block, a chain and the bag are Box2D bodies linked by two
		 * revolute joints, and physics connectors copy each body's position and angle back to its
		 * sprite after every step. An invisible child of the bag sprite is the touch area;
		 * touching it applies an impulse away from the touch point. Five bottom buttons go home,
		 * toggle vibration, change the tint, toggle fist marks and reset the bag.
		 */
		public class GameScene extends Scene{
			
			 
			private PhysicsWorld physicsWorld;
					
			Sprite body,realBody,chain,block;
			/**
			 * Box2D bodies for the bag, chain and anchor block; the touch and reset handlers read
			 * bodyBody and chainBody.
			 */
			Body bodyBody,chainBody,blockBody;
			
			/**
			 * Kept as fields so the reset handler can reach them.
			 */
			RevoluteJointDef revoluteJointDef,revoluteJointDef2;
			/**
			 * Vibrator pattern: wait 50 ms, then buzz for 50 ms. With repeat -1 it plays once per
			 * hit.
			 */
			long pattern[] = {50, 50};
			
			/**
			 * Density 1, elasticity 0.5 and friction 0.5; the bag's mass is later overridden to
			 * 150.
			 */
			final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
			 /**
			  * Start positions in physics units. They are recorded once the bodies exist and
			  * restored by the reset button.
			  */
			 float chainStartX = 0, chainStartY = 0,bodyStartX = 0,bodyStartY = 0;
			
			 /**
			  * All sizes derive from the bag height: width 630*0.26 = 163.8, chain height 630*0.22
			  * = 138.6 and chain width 138.6*0.105, about 14.6.
			  */
			 float bodyHeight = 630;
			 float bodyWidth = bodyHeight*0.26f;
			 float chainHeight = bodyHeight*0.22f;
			 float chainWidth = chainHeight*0.105f;
			 
			
			 
			Sprite menu,vibration,color,punchIcon,reset;
			
			
			/**
			 * The touch area covers the lower 82 percent of the bag: it is 630*0.82 = 516.6 tall
			 * and starts 630 - 516.6 = 113.4 below the bag's top.
			 */
			float realBodyHeight = bodyHeight*0.82f;
			
			float realBodyY = bodyHeight - realBodyHeight;
			
			
			public GameScene(){
				this.setBackground(new Background(1f, 1f, 1f));
				// Gravity of 30 along +y, which points down the screen with this camera. The
				// second argument turns sleeping off, so resting bodies stay simulated and keep
				// responding.
				this.physicsWorld = new PhysicsWorld(new Vector2(0, 30), false);
				
				
				
		        // Registered on this scene, so physics advances only while this scene is the one
		        // the engine updates.
		        this.registerUpdateHandler(physicsWorld);
		        
		        // Centred horizontally at x = 240 - 81.9 = 158.1 and placed at y = 138.6 - 30 =
		        // 108.6, so the bag's top overlaps the lower end of the chain by 20 units.
		        body = new Sprite(CAMERA_WIDTH/2 - bodyWidth/2,chainHeight - 30, bodyWidth, bodyHeight, bodyTextureRegion, vom){
		        	 @Override
				    	protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
				    	}
		        	
		        };
		
		        this.attachChild(body);
		        body.setZIndex(1);
		        
		        realBodyHeight = bodyHeight*0.82f;
		        
		        // invisible touch area over the bag; a tap pushes the bag away from the touch point
		        realBody = new Sprite(0,realBodyY, bodyWidth, realBodyHeight, logoTextureRegion, vom){
		        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	    		    		final float pTouchAreaLocalX,
		            			final float pTouchAreaLocalY)
					{
		        		if (pSceneTouchEvent.isActionDown()) {
		        			 
		        			// Offsets from the centre of the touch area: x runs from -81.9 to 81.9
		        			// and y from -258.3 to 258.3.
		        			float x  = (pTouchAreaLocalX - this.getWidth()/2);
		 	       		     float y  = (pTouchAreaLocalY - this.getHeight()/2);
		        			
		        			 // Evaluated left to right as -300*x/width/2*5, so an edge tap gives
		        			 // the largest push. For x = -81.9: 24570/163.8 = 150, then 75, then
		        			 // 375. The minus sign points the impulse away from the touch, and a
		        			 // tap at the centre gives 0.
		        			 float powerX  = -300 * x/this.getWidth()/2 * 5;
		 	       		     // Same scheme with an extra /10, so vertical pushes are a tenth as
		 	       		     // strong. A tap at the top edge gives 150, then 75, then 7.5, then
		 	       		     // 37.5 downwards.
		 	       		     float powerY  = -300 * y/this.getHeight()/2 / 10 * 5;
		 	       		      
		 	       		     Vector2 v1 = Vector2Pool.obtain(powerX, powerY);
		 					 // The impulse is applied at the touch point converted at 32 pixels
		 					 // per physics unit, the default ratio used by PhysicsFactory and
		 					 // PhysicsConnector. An off-centre tap therefore also spins the bag.
		 					 Vector2 v0 = Vector2Pool.obtain(pSceneTouchEvent.getX() / 32, pSceneTouchEvent.getY() / 32);
		 					 bodyBody.applyLinearImpulse(v1, v0);
		 					 if(vibrationEnabled) vibrator.vibrate(pattern, -1);
		 					 
		 					 playKickSound();
		 					 // With fist marks on, a pooled sprite is placed at the touch point
		 					 // for 0.2 seconds.
		 					 if(punchEnabled){
		 					 Punch punch = getPunchFromPunchPool();
		 					
		 					 punch.act(pTouchAreaLocalX,pTouchAreaLocalY);
		 					 }
		 					 
						}
		        		
		        		
		        		
					// Returning true for every action consumes the touch here.
					return true;
					}
		        	
		        };
		        
		        // As a child of the bag sprite, the touch area moves and rotates with the bag, so
		        // its local touch coordinates follow the bag's swing.
		        body.attachChild(realBody);
		        realBody.setZIndex(2);
		        
			
		        // Hidden but still registered, so it works as an invisible hit box over the lower
		        // bag; the logo region only gives it a texture.
		        realBody.setVisible(false);
		        this.registerTouchArea(realBody);
		        
		        // The chain's top sits at y -10, just above the screen edge. Like the block, it is
		        // centred 3 units right of the middle: x = 240 - 7.3 + 3.
		        chain =new Sprite(CAMERA_WIDTH/2 - chainWidth/2 + 3,-10,chainWidth,chainHeight, chainTextureRegion, vom){
		        	 @Override
				    	protected void preDraw(GLState pGLState, Camera pCamera) {
							super.preDraw(pGLState, pCamera);
							pGLState.enableDither();
				    	}
		        	
		        };
				
		        
		        this.attachChild(chain);
		        chain.setZIndex(0);
		        
		        float blockSize = 20;
		        
		        // A hidden 20 by 20 anchor at the same top position. It only provides the static
		        // body that the chain hangs from.
		        block =new Sprite(CAMERA_WIDTH/2 - blockSize/2 + 3,-10,blockSize,blockSize, bodyTextureRegion, vom){};
		        block.setColor(0,0,0);
		        
		        
		        this.attachChild(block);
		        block.setZIndex(0);
		        
		        block.setVisible(false);
		         
		        
		        // createBoxBody sizes each body from its sprite. The connector's true, true
		        // arguments copy both position and rotation back to the sprite after each step.
		        this.bodyBody = PhysicsFactory.createBoxBody(this.physicsWorld, body,  BodyDef.BodyType.DynamicBody, objectFixtureDef);
		        this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(body, bodyBody, true, true));
		        
		        MassData ms =  bodyBody.getMassData();
				  // Mass is forced to 150 whatever the fixture density. An edge tap's impulse of
				  // 375 then changes the bag's speed by 375/150 = 2.5 units per second.
				  ms.mass = 150.0f;
				  bodyBody.setMassData(ms);
				  
				  log("Mass " + Float.toString(bodyBody.getMass()));
		        
		        
		        
		        this.chainBody = PhysicsFactory.createBoxBody(this.physicsWorld, chain,  BodyDef.BodyType.DynamicBody, objectFixtureDef);
		        this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(chain, chainBody, true, true));
		        
		        // Static, so it never moves and holds up the whole chain-and-bag assembly.
		        this.blockBody = PhysicsFactory.createBoxBody(this.physicsWorld, block,  BodyDef.BodyType.StaticBody, objectFixtureDef);
		        this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(block, blockBody, true, true));
		        
		        // Captured before the joints are made and before any physics step, so these are
		        // the positions of the initial layout.
		        bodyStartX = bodyBody.getPosition().x;
		        bodyStartY = bodyBody.getPosition().y;
		        
		        chainStartX = chainBody.getPosition().x;
		        chainStartY = chainBody.getPosition().y;
		        
		        //-----------------------------------------------
				// joints: static block -> chain -> bag
				
				revoluteJointDef = new RevoluteJointDef();
				// The chain pivots about the block's centre.
				revoluteJointDef.initialize(blockBody, chainBody, blockBody.getWorldCenter());
				   // A motor with speed 0 and limited torque resists turning like joint friction,
				   // here up to a torque of 150 at the top pivot.
				   revoluteJointDef.enableMotor = true;
				           revoluteJointDef.motorSpeed = 0;
				           revoluteJointDef.maxMotorTorque = 150;
				  physicsWorld.createJoint(revoluteJointDef);
				  
				  revoluteJointDef2 = new RevoluteJointDef();
				  // The bag pivots 1.9 units down the chain's local axis, 1.9*32 = 60.8 pixels
				  // below the chain's centre. Since the chain's half-height is 69.3 pixels, that
				  // point is near its lower end.
				  revoluteJointDef2.initialize(chainBody, bodyBody, chainBody.getWorldPoint(new Vector2(0, 1.9f)));
					   revoluteJointDef2.enableMotor = true;
					           revoluteJointDef2.motorSpeed = 0;
					           // A weaker brake of 15 at the bag joint lets the bag swing on the
					           // chain more freely than the chain turns at the top.
					           revoluteJointDef2.maxMotorTorque = 15;
					  physicsWorld.createJoint(revoluteJointDef2);
					  
					  
					  // Home button at x 10: returns to the start screen and shows the banner
					  // again.
					  menu = new Sprite(10,CAMERA_HEIGHT - 50,50,50,homeTextureRegion, vom){
						   
						   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	        					    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        					    	
	        					    	if (pSceneTouchEvent.isActionDown())
	        					    	{
	        					    		mEngine.setScene(startScene);
	        					    		currentScene = startSceneString;
	        					    		setAdMobVisibile();
	        					    	}
	        					    	return true;
	        					    }
					   };
					   this.attachChild(menu);
					   this.registerTouchArea(menu);
					   menu.setZIndex(2);
					   //-----------------------------------------------
					   // vibration
					   //--------------------------------------------------
					   
					   vibration = new Sprite(70,CAMERA_HEIGHT - 50,50,50,vibrationTextureRegion, vom){
						   
						   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	        					    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        					    	
	        					    	if (pSceneTouchEvent.isActionDown())
	        					    	{
	        					    		
	        					    		// Toggles vibration and greys the icon while it is
	        					    		// off; cancel stops any buzz in progress.
	        					    		if(vibrationEnabled)
	        					    		{
	        					    			vibrationEnabled = false;
	        					    			vibrator.cancel();
	        					    			this.setColor(0.5f, 0.5f, 0.5f);
	        					    		}
	        					    		else
	        					    		{
	        					    			vibrationEnabled = true;
	        					    			this.setColor(1, 1, 1);
	        					    		}
	        					    		
	        					    		// Saved at once so the setting is kept for the next
	        					    		// launch.
	        					    		saveScore();
	        					    		
	        					    	}
	        					    	return true;
	        					    }
					   };
					   this.attachChild(vibration);
					   this.registerTouchArea(vibration);
					   vibration.setZIndex(2);
					   
					   // The initial icon shade follows the loaded setting.
					   if(vibrationEnabled)
 					   {
 						   vibration.setColor(1, 1, 1);
 					   }else
					   {
						   vibration.setColor(0.5f, 0.5f, 0.5f);
					   }
					   
					   //-------------------------------------------------------------
					   // color
					   //-------------------------------------------------------------------------------------------
					   
					   color = new Sprite(CAMERA_WIDTH - 180,CAMERA_HEIGHT - 50,50,50,colorTextureRegion, vom){
						   
						   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	        					    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        					    	
	        					    	if (pSceneTouchEvent.isActionDown())
	        					    	{
	        					    		
	        					    		// Cycles through seven tints, 0 to 6, wrapping back to
	        					    		// 0 after 6, then recolours the icon, the bag and the
	        					    		// chain.
	        					    		colorMode++;
	        					    		if(colorMode>6){
	        					    			colorMode = 0;
	        					    		}
	        					    		setColors();
	        					    		
	        					    		
	        					    		saveScore();
	        					    		
	        					    	}
	        					    	return true;
	        					    }
					   };
					   this.attachChild(color);
					   this.registerTouchArea(color);
					   color.setZIndex(2);
					   
					   
					   //-------------------------------------------------------------
					   // punchIcon
					   //-------------------------------------------------------------------------------------------
					   
					   punchIcon = new Sprite(CAMERA_WIDTH - 120,CAMERA_HEIGHT - 50,50,50,punchIconTextureRegion, vom){
						   
						   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	        					    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        					    	
	        					    	if (pSceneTouchEvent.isActionDown())
	        					    	{
	        					    		
	        					    		// Unlike the vibration icon, this icon is grey while
	        					    		// its feature is on.
	        					    		if(punchEnabled)
	        					    		{
	        					    			punchEnabled = false;
	        					    			
	        					    			this.setColor(1, 1, 1);
	        					    		}
	        					    		else
	        					    		{
	        					    			punchEnabled = true;
	        					    			this.setColor(0.5f, 0.5f, 0.5f);
	        					    		}
	        					    		
	        					    		saveScore();
	        					    	}
	        					    	return true;
	        					    }
					   };
					   
					   this.attachChild(punchIcon);
					   this.registerTouchArea(punchIcon);
					   punchIcon.setZIndex(2);
					   if(punchEnabled){
						   punchIcon.setColor(0.5f, 0.5f, 0.5f);
					   }else punchIcon.setColor(1, 1, 1);
					   
					   
					   //-------------------------------------------------------------
					   // reset
					   //-------------------------------------------------------------------------------------------
					   
					   reset = new Sprite(CAMERA_WIDTH - 60,CAMERA_HEIGHT - 50,50,50,resetTextureRegion, vom){
						   
						   // Puts the chain and bag back at their recorded start positions with
						   // angle 0 and clears their linear and angular speeds, so the bag hangs
						   // still again.
						   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	        					    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        					    	
	        					    	if (pSceneTouchEvent.isActionDown())
	        					    	{
	        					    		Vector2 v1 = Vector2Pool.obtain(chainStartX, chainStartY);
	        					    		chainBody.setTransform(v1, 0);
	        					    		Vector2 v2 = Vector2Pool.obtain(bodyStartX, bodyStartY);
	        					    		bodyBody.setTransform(v2, 0);
	        					    		chainBody.setLinearVelocity(0, 0);
	        					    		bodyBody.setLinearVelocity(0, 0);
	        					    		chainBody.setAngularVelocity(0);
	        					    		bodyBody.setAngularVelocity(0);
	        					    		
	        					    		
	        					    		
	        					    	revoluteJointDef.motorSpeed = 0;
	     				           		revoluteJointDef2.motorSpeed = 0;
	     				           		bodyBody.setLinearVelocity(0, 0);
	     				           		
	        					    		log("reset");
	        					    		
	        					    	}
	        					    	return true;
	        					    }
					   };
					   this.attachChild(reset);
					   this.registerTouchArea(reset);
					   reset.setZIndex(2);
					   
					   
					   // Applies the saved tint only now, because setColors also tints the colour
					   // button, which must already exist.
					   setColors();
					   
				this.sortChildren();
				
			}
			
			
			/**
			 * Gives the colour button, bag and chain the same tint. A channel value of 1 leaves
			 * the texture unchanged, so mode 0 shows them as drawn. A value outside 0 to 6 matches
			 * no branch and leaves the colours as they were.
			 */
			public void setColors(){
				if(colorMode==0){
					this.color.setColor(1, 1, 1);
					this.body.setColor(1, 1, 1);
					this.chain.setColor(1, 1, 1);
				}
				
				if(colorMode==1){
					this.color.setColor(1, 1, 0.6f);
					this.body.setColor(1, 1, 0.6f);
					this.chain.setColor(1, 1, 0.6f);
				}
				if(colorMode==2){
					this.color.setColor(dec("ff"), dec("a2"), dec("f6"));
					this.body.setColor(dec("ff"), dec("a2"), dec("f6"));
					this.chain.setColor(dec("ff"), dec("a2"), dec("f6"));
				}
				if(colorMode==3){
					this.color.setColor(0.6f, 1, 1);
					this.body.setColor(0.6f, 1, 1);
					this.chain.setColor(0.6f, 1, 1);
				}
				if(colorMode==4){
					this.color.setColor(1, 0.5f, 0.5f);
					this.body.setColor(1, 0.5f, 0.5f);
					this.chain.setColor(1, 0.5f, 0.5f);
				}
				if(colorMode==5){
					this.color.setColor(dec("ab"), dec("ff"), dec("ab"));
					this.body.setColor(dec("ab"), dec("ff"), dec("ab"));
					this.chain.setColor(dec("ab"), dec("ff"), dec("ab"));
				}
				if(colorMode==6){
					this.color.setColor(dec("91"), dec("c5"), dec("ff"));
					this.body.setColor(dec("91"), dec("c5"), dec("ff"));
					this.chain.setColor(dec("91"), dec("c5"), dec("ff"));
				}
				
			}
			
		}
		
		
		/**
		 * Exit screen reached with back from the start screen: a full-screen promo image with a
		 * yes button at the lower left and a no button at the lower right. Both buttons save
		 * settings and finish the activity; yes first opens the promoted app's store page.
		 * DownloadImageTask may replace the promo sprite with a downloaded picture.
		 */
		public class PromoScene extends Scene 
		{
			/**
			 * Kept as a field so DownloadImageTask can detach it and put a new backdrop in its
			 * place.
			 */
			Sprite promo = new Sprite(0,0,CAMERA_WIDTH,CAMERA_HEIGHT,promoTextureRegion, getVertexBufferObjectManager()){
				@Override
		    	protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
		    	}
				
				@Override
				 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					 
						if (pSceneTouchEvent.isActionDown())
				        {
							
				        	
				        }
						return true;
				 }
			};
			
			
			
			public PromoScene()
			{
				
				
				
				// Created at 5 by 5 and resized to 100 by 100 below, before it is positioned.
				final Sprite yes = new Sprite(0,0,5,5,yesTextureRegion, getVertexBufferObjectManager()){
					@Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 if (pSceneTouchEvent.isActionDown()) {
								
								 // Records the accepted promo before leaving.
								 alertShown=true;
									saveScore();
									
									try{
										// Reads myPromoAppLink at tap time, so once a downloaded
										// promo is in place its own link is used.
										String linkRequest = "market://details?id="+ myPromoAppLink +"&referrer=utm_source%3Dapps%26utm_term%3Dpunching_bag%26utm_campaign%3Dloaded";
										Log.d("MYLOG", linkRequest);
										
										Uri uri = Uri.parse(linkRequest);
										Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
										if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
											startActivity(rateAppIntent);
											
											
										}
										
									}catch(Exception e){
										// Retried without the referral tag if building or opening
										// the first link threw.
										String linkRequest = "market://details?id="+ myPromoAppLink ;
										Log.d("MYLOG", linkRequest);
										
										Uri uri = Uri.parse(linkRequest);
										Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
										if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
											startActivity(rateAppIntent);
										}
										
									}
									
									// The activity finishes whether or not a store app opened;
									// onDestroy then saves once more.
									finish();
							 }
							
							return true;
						}
				 };	
				 
				 final Sprite no = new Sprite(0,0,5,5,noTextureRegion, getVertexBufferObjectManager()){
					 @Override
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 if (pSceneTouchEvent.isActionDown()) {
				        	// Leaving without accepting: settings are saved and the activity
				        	// finishes.
				        	saveScore();
							 finish();
							 }
							
							return true;
						}
				 };	
				 
				 this.attachChild(promo);
				 yes.setSize(100,100);
				 yes.setZIndex(101);
				 // y = 800 - 100 - 10 = 690, 10 units in from the lower left corner; the no button
				 // mirrors it at x = 480 - 100 - 10 = 370.
				 yes.setPosition(10, promo.getHeight()-yes.getHeight()-10);
				 this.attachChild(yes);
				 this.registerTouchArea(yes);
				 
				 no.setSize(100,100);
				 no.setPosition(promo.getWidth()-no.getWidth()-10, promo.getHeight()-no.getHeight()-10);
				 no.setZIndex(101);
				 this.attachChild(no);
				 this.registerTouchArea(no);
				 
			}
		}
		
		//-----------------------------------------------------------
		// Punch pool
		//-----------------------------------------------------------
		
		private static PunchPool Punch_POOL;
		
		
		//-------------------------------------
		// MENU ITEM
		//-----------------------------------
		public class MenuText extends Text
		  {

		    /**
		     * Slide modifiers for hide and show. They are created once in the constructor and
		     * reused through reset.
		     */
		    MoveModifier hideMoveModifier,
		        showMoveModifier;

		    AlphaModifier downAlphaModifier,
		        upAlphaModifier;

		    float moveDistance = 100;

		    int direction = 1;

		    /**
		     * startX and startY keep the position given to the constructor; setWithPosition lays
		     * the text out relative to them.
		     */
		    float startX = 0,
		        startY = 0,
		        durAlpha = 0.15f;

		    String bufferText = "Yellow turn";

		    boolean showOnStart = true;

		    float s = 0.85f, dur = 0.07f;

	          boolean adsFlag = false;

	          boolean trigger = false;

	          float targetScale = 1;

		    /**
		     * A Text whose capacity is the character count of the long sample string, which covers
		     * digits, Latin and Cyrillic letters and punctuation. That count is the most text it
		     * can hold. The constructor then scales the text down to 95 percent of the camera
		     * width if the first text is wider, and prepares the hide and show slides.
		     */
		    public MenuText( float pX, float pY, CharSequence pText, IFont pFont )
		    {
                                        super( pX, pY, pFont, pText,"012345678900000 ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ абвгдеёжзийклмнопрстуфхцчшщЪыьэюя.,-+=!@#$%^&*()?".length(),vom);
		      startX = pX;
		      startY = pY;
		      bufferText = pText.toString();

		      // Scaling about the centre keeps a scaled text centred where it was placed.
		      setScaleCenter( getWidth() / 2, getHeight() / 2 );
                                // Example: a 600 unit wide text gets scale 480*0.95/600 = 0.76,
                                // while a 400 unit text keeps 1.
                                this.setWidthScale(CAMERA_WIDTH, 0.95f);
		      // The values of 1 are replaced through reset in hide and show before the modifier
		      // runs.
		      hideMoveModifier = new MoveModifier( 1, 1, 1, 1, 1, iEaseFunction2 )
		      {
		        @Override
		        protected void onModifierStarted( IEntity pItem )
		        {
		          super.onModifierStarted( pItem );
		        }

		        @Override
		        protected void onModifierFinished( IEntity pItem )
		        {
		          // When the slide-out ends, the text is hidden and stops updating.
		          setIgnore( true );
		          super.onModifierFinished( pItem );
		        }
		      };

		      showMoveModifier = new MoveModifier(1, 1, 1, 1,1, iEaseFunction2)
		      {
		        @Override
		        protected void onModifierStarted( IEntity pItem )
		        {
		          super.onModifierStarted( pItem );
		        }

		        @Override
		        protected void onModifierFinished( IEntity pItem )
		        {
		          super.onModifierFinished( pItem );
		        }

		      };

		    }

		    /**
		     * Consumes every touch and does nothing else; the subclasses in the scenes call it
		     * first and then add their own action.
		     */
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
		    {
		      if( pSceneTouchEvent.isActionDown() )
		      {
		      }
		      else if( pSceneTouchEvent.isActionUp() )
		      {
		      }
		      return true;
		    }

		    /**
		     * Slides the text right to x 480 over 0.3 seconds with ease-out, then hides it. Its
		     * touch area is removed from gameScene at the start.
		     */
		    public void hide()
		    {
		      unregisterEntityModifier( hideMoveModifier );
		      unregisterEntityModifier( showMoveModifier );

		      
		      
		      
		      gameScene.unregisterTouchArea( this );

		      hideMoveModifier.reset( 0.3f, this.getX(), CAMERA_WIDTH , this.getY(), this.getY() );
		      this.getSprite().registerEntityModifier( hideMoveModifier );
		    }

		    /**
		     * Makes the text visible and slides it in from 1.5 widths left of its position to
		     * horizontally centred, over 0.7 seconds. It does not register a touch area.
		     */
		    public void show()
		    {

		      unregisterEntityModifier( hideMoveModifier );
		      unregisterEntityModifier( showMoveModifier );
		      
		      this.setIgnore( false );

		      
		      
		      // Example: a 200 unit text starts at x -300 and ends at 240 - 100 = 140.
		      showMoveModifier.reset( 0.7f, - this.getWidth() * 1.5f, CAMERA_WIDTH/2 - getWidth()/2, this.getY(), this.getY() );
		      
		      this.getSprite().registerEntityModifier( showMoveModifier );

		    }

		    /**
		     * Hides and freezes the text without changing any touch area.
		     */
		    public void setIgnore( boolean ignore )
		    {
		        this.setVisible(!ignore);
		        this.setIgnoreUpdate(ignore);

		    }

		    /**
		     * Same as above, and when hiding it also removes the text from the given scene's touch
		     * areas.
		     */
		    public void setIgnore( boolean ignore, Scene scene )
		    {
		        this.setVisible(!ignore);
		        this.setIgnoreUpdate(ignore);

		        if( ignore ) scene.unregisterTouchArea( this );
		    }

		    public MenuText getSprite()
		    {
		      return this;
		    }

		    public void set( String string )
		    {
		    }

		    public void setWithAlpha( String string )
		    {
		      bufferText = string;
		      unregisterEntityModifier( downAlphaModifier );
		      unregisterEntityModifier( upAlphaModifier );

		      downAlphaModifier.reset( durAlpha, 1, 0 );
		      this.getSprite().registerEntityModifier( downAlphaModifier );
		    }

		    /**
		     * Centres the text on startX, then stores the new left edge as startX, so afterwards
		     * startX no longer holds the centre.
		     */
		    public void setWithPosition( String string )
		    {

		      this.setText( string );
		      this.setPosition( startX - getWidth() / 2, startY );
		      startX = this.getX();

		    }

		    // i: 0 = left aligned, 1 = centered, 2 = right aligned on startX
		    public void setWithPosition( String string, int i )
		    {
		        
		      // startX is not changed here, so repeated calls with 1 re-centre on the same x even
		      // when the text length changes, as with SOUND ON and SOUND OFF.
		      this.setText( string );
		      if( i == 0 )
		      {
		        this.setPosition( startX, startY );
		      }
		      else if( i == 1 )
		      {
		        // Example: startX 240 and a text 300 units wide give x = 240 - 150 = 90.
		        this.setPosition( startX - getWidth() / 2, startY );

		      }
		      else if( i == 2 )
		      {
		        this.setPosition( startX - getWidth(), startY );

		      }

		    }
		    
		    /**
		     * Lays the text out exactly like setWithPosition(String, int) and applies no scale.
		     */
		    public void setWithPositionAndScale( String string, int i )
		      {
		          
		        this.setText( string );
		        if( i == 0 )
		        {
		          this.setPosition( startX, startY );
		        }
		        else if( i == 1 )
		        {
		          this.setPosition( startX - getWidth() / 2, startY );

		        }
		        else if( i == 2 )
		        {
		          this.setPosition( startX - getWidth(), startY );

		        }

		      }
		      
		      /**
		       * Caps the text's width at w*k by scaling it down; a narrower text is set back to
		       * scale 1. The chosen scale is kept in targetScale.
		       */
		      public void  setWidthScale(float w, float k)
		      {
		          if(getWidth() > w * k)
		          {
		              targetScale = w * k / getWidth();
		          }
		          else
		          {
		             targetScale = 1;
		          }
		              
		          setScale(targetScale);
		      }

		  }
		
		
		/**
		 * Plain screen with a LOADING... text, shown while pushcount waits for an interstitial;
		 * pushcount or an ad callback replaces it with the game scene.
		 */
		public class LoadingInGameScene extends Scene{
			
			MenuText loading;
			
			public LoadingInGameScene(){
				
				this.setBackground(new Background(1f, 1f, 1f));
				
				// Centred at x 240 through the centring layout that follows.
				loading = new MenuText(CAMERA_WIDTH/2, 350, "LOADING...", whiteFont);
				loading.setWithPosition("LOADING...",1);
				loading.setColor(dec("31"),dec("e1"),dec("84"));
				this.attachChild(loading);
				
				loading.setZIndex(10);
				this.sortChildren();
			}
		}
		
		
		/**
		 * Sprite button with scale animations. hide shrinks it to nothing and then hides it. show
		 * grows it from 0 to full size with a back-out ease that overshoots slightly. minimize
		 * shrinks it to 0.7 about its bottom edge. hide and show also remove and add its touch
		 * area on gameScene.
		 */
		public class MenuButton extends Sprite
		  {

		    MoveModifier upMoveModifier,
		    			downMoveModifier;

		    ScaleModifier hideScaleModifier,
		    			showScaleModifier,
		    			upScaleModifier,
		    			downScaleModifier;
		    
		    float
		        durHide = 0.4f,
		        durShow = 0.5f;

		    float startX = 0,
		        startY = 0;

		    boolean cake = false;

		    public MenuButton( float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion)
		    {
		      super( pX, pY, pWidth, pHeight, pTextureRegion, vom );

		      startX = pX;
		      startY = pY;

		      // The centre scale point makes show and hide grow and shrink the button in place.
		      setScaleCenter( getWidth() / 2, getHeight() / 2 );

                    hideScaleModifier = new ScaleModifier( 1, 1, 1, 1, 1, iEaseFunction2  )
                    {
                        @Override
                        protected void onModifierStarted( IEntity pItem )
                        {
                            super.onModifierStarted( pItem );
                        }

                        @Override
                        protected void onModifierFinished( IEntity pItem )
                        {
                            // When the shrink ends, the button is hidden and stops updating.
                            setIgnore( true );
                            super.onModifierFinished( pItem );
                        }
                    };

                    showScaleModifier = new ScaleModifier( 1, 1, 1, 1, 1, iEaseFunction )
                    {
                        @Override
                        protected void onModifierStarted( IEntity pItem )
                        {
                            super.onModifierStarted( pItem );
                        }

                        @Override
                        protected void onModifierFinished( IEntity pItem )
                        {
                            super.onModifierFinished( pItem );
                        }

                    };

                        downScaleModifier = new ScaleModifier( 1, 1, 1, 1, 1, iEaseFunction2 )
                    {
                        @Override
                        protected void onModifierStarted( IEntity pItem )
                        {
                            super.onModifierStarted( pItem );
                        }

                        @Override
                        protected void onModifierFinished( IEntity pItem )
                        {
                            super.onModifierFinished( pItem );
                        }

                    };

		    }

		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
		    {
		      if( pSceneTouchEvent.isActionDown() )
		      {
		       

		      }
		      else
		      if( pSceneTouchEvent.isActionUp() )
		      {
                            
		      }
		      return true;

		    }

		    public void  hide()
		    {

		        unregisterEntityModifier( hideScaleModifier );
		        unregisterEntityModifier( showScaleModifier );
		        unregisterEntityModifier( upScaleModifier );
		        unregisterEntityModifier( downScaleModifier );
		       
		        // Z index 0 while hidden and 6 while shown; the scene applies it only the next
		        // time sortChildren is called.
		        this.setZIndex(0);
		        gameScene.unregisterTouchArea( this );
		        
		        // Shrinks from the current scale to 0 in 0.4 seconds, after which the finish
		        // callback hides the button.
		        hideScaleModifier.reset( durHide, this.getScaleX(), 0, this.getScaleY(), 0 );
		        this.getSprite().registerEntityModifier( hideScaleModifier );

		    }

		    public void  show()
		    {

		        unregisterEntityModifier( hideScaleModifier );
		        unregisterEntityModifier( showScaleModifier );
		        unregisterEntityModifier( upScaleModifier );
		        unregisterEntityModifier( downScaleModifier );
		    
		        // Restores the centred scale centre that minimize may have moved to the
		        // bottom.
		        setScaleCenter( getWidth() / 2, getHeight() / 2 );
		        this.setZIndex(6);
		        gameScene.registerTouchArea( this);

		        this.setIgnore( false );

		        // Grows from 0 to 1 in 0.5 seconds.
		        showScaleModifier.reset( durShow, 0, 1, 0, 1 );
		        this.getSprite().registerEntityModifier( showScaleModifier );

		    }

		    public void  minimize()
		    {
		        unregisterEntityModifier( hideScaleModifier );
		        unregisterEntityModifier( showScaleModifier );
		        unregisterEntityModifier( upScaleModifier );
		        unregisterEntityModifier( downScaleModifier );
		        
		        // Moves the scale centre to the bottom middle, so the button shrinks toward its
		        // base, to 0.7 in 0.4 seconds.
		        setScaleCenter( getWidth() / 2, getHeight()  );
		        downScaleModifier.reset( durHide, this.getScaleX(), 0.7f, this.getScaleY(), 0.7f );
		        this.getSprite().registerEntityModifier( downScaleModifier );

		    }
		    
		    public void  setIgnore( boolean ignore )
		    {
		        this.setVisible(!ignore);
		        this.setIgnoreUpdate(ignore);

		    }

		    /**
		     * When hiding, also removes the button from the given scene's touch areas.
		     */
		    public void  setIgnore( boolean ignore, Scene scene )
		    {
		        this.setVisible(!ignore);
		        this.setIgnoreUpdate(ignore);

		        if( ignore ) scene.unregisterTouchArea( this );
		    }

		    public MenuButton getSprite()
		    {
		      return this;
		    }

		        }
		
		
		/**
		 * Same hide, show and minimize behaviour as MenuButton, but built on a tiled texture
		 * region so the sprite can animate between frames.
		 */
		public class AnimatedMenuButton extends AnimatedSprite
		  {

		    MoveModifier upMoveModifier,
		    			downMoveModifier;

		    ScaleModifier hideScaleModifier,
		    			showScaleModifier,
		    			upScaleModifier,
		    			downScaleModifier;
		    
		    float
		        durHide = 0.4f,
		        durShow = 0.5f;

		    float startX = 0,
		        startY = 0;

		    boolean cake = false;

		    /**
		     * The scale centre, durations and modifiers are set up the same way as in MenuButton.
		     */
		    public AnimatedMenuButton( float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion)
		    {
		      super( pX, pY, pWidth, pHeight, pTextureRegion, vom );

		      startX = pX;
		      startY = pY;

		      setScaleCenter( getWidth() / 2, getHeight() / 2 );

                    hideScaleModifier = new ScaleModifier( 1, 1, 1, 1, 1, iEaseFunction2  )
                    {
                        @Override
                        protected void onModifierStarted( IEntity pItem )
                        {
                            super.onModifierStarted( pItem );
                        }

                        @Override
                        protected void onModifierFinished( IEntity pItem )
                        {
                            setIgnore( true );
                            super.onModifierFinished( pItem );
                        }
                    };

                    showScaleModifier = new ScaleModifier( 1, 1, 1, 1, 1, iEaseFunction )
                    {
                        @Override
                        protected void onModifierStarted( IEntity pItem )
                        {
                            super.onModifierStarted( pItem );
                        }

                        @Override
                        protected void onModifierFinished( IEntity pItem )
                        {
                            super.onModifierFinished( pItem );
                        }

                    };

                        downScaleModifier = new ScaleModifier( 1, 1, 1, 1, 1, iEaseFunction2 )
                    {
                        @Override
                        protected void onModifierStarted( IEntity pItem )
                        {
                            super.onModifierStarted( pItem );
                        }

                        @Override
                        protected void onModifierFinished( IEntity pItem )
                        {
                            super.onModifierFinished( pItem );
                        }

                    };

		    }

		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
		    {
		      if( pSceneTouchEvent.isActionDown() )
		      {
		       

		      }
		      else
		      if( pSceneTouchEvent.isActionUp() )
		      {
                            
		      }
		      return true;

		    }

		    public void  hide()
		    {

		        unregisterEntityModifier( hideScaleModifier );
		        unregisterEntityModifier( showScaleModifier );
		        unregisterEntityModifier( upScaleModifier );
		        unregisterEntityModifier( downScaleModifier );
		       
		        this.setZIndex(0);
		        gameScene.unregisterTouchArea( this );
		        
		        hideScaleModifier.reset( durHide, this.getScaleX(), 0, this.getScaleY(), 0 );
		        this.getSprite().registerEntityModifier( hideScaleModifier );

		    }

		    public void  show()
		    {

		        unregisterEntityModifier( hideScaleModifier );
		        unregisterEntityModifier( showScaleModifier );
		        unregisterEntityModifier( upScaleModifier );
		        unregisterEntityModifier( downScaleModifier );
		    
		        setScaleCenter( getWidth() / 2, getHeight() / 2 );
		        this.setZIndex(6);
		        gameScene.registerTouchArea( this);

		        this.setIgnore( false );

		        showScaleModifier.reset( durShow, 0, 1, 0, 1 );
		        this.getSprite().registerEntityModifier( showScaleModifier );

		    }

		    public void  minimize()
		    {
		        unregisterEntityModifier( hideScaleModifier );
		        unregisterEntityModifier( showScaleModifier );
		        unregisterEntityModifier( upScaleModifier );
		        unregisterEntityModifier( downScaleModifier );
		        
		        setScaleCenter( getWidth() / 2, getHeight()  );
		        downScaleModifier.reset( durHide, this.getScaleX(), 0.7f, this.getScaleY(), 0.7f );
		        this.getSprite().registerEntityModifier( downScaleModifier );

		    }
		    
		    public void  setIgnore( boolean ignore )
		    {
		        this.setVisible(!ignore);
		        this.setIgnoreUpdate(ignore);

		    }

		    public void  setIgnore( boolean ignore, Scene scene )
		    {
		        this.setVisible(!ignore);
		        this.setIgnoreUpdate(ignore);

		        if( ignore ) scene.unregisterTouchArea( this );
		    }

		    public AnimatedMenuButton getSprite()
		    {
		      return this;
		    }

		        }
		
		
		/**
		 * Settings screen opened with the menu key from the start screen: a heading, a sound
		 * toggle that relabels itself, a rate link and a small sound credit.
		 */
		public class OptionsScene extends Scene
		{
			
			AnimatedSprite mouse;
			
			MoveModifier moveModifier;
			
			MenuText settings,sound,rate,soundCredit;
			
			
			
			public OptionsScene(){
				
				this.setBackground(new Background(1f,1f,1f));
				
				settings = new MenuText(CAMERA_WIDTH/2, 140, "OPTIONS", whiteFont);
				// The text is replaced right after construction, and the centring uses the width
				// of the new text.
				settings.setWithPosition("SETTINGS",1);
				settings.setColor(dec("f5"),dec("e1"),dec("a3"));
				this.attachChild(settings);
				
				moveModifier = new MoveModifier(0, 0, 0, 0, 0)
			    {
			      @Override
			      protected void onModifierStarted( IEntity pItem )
			      {
			        super.onModifierStarted( pItem );
			      }

			      @Override
			      protected void onModifierFinished( IEntity pItem )
			      {
			    	  
			    	  
			        super.onModifierFinished( pItem );
			      }

			    };
				
			    sound = new MenuText(CAMERA_WIDTH/2, 330, "SOUND ON", whiteFont)	{
					 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
						{
							 super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 if (pSceneTouchEvent.isActionDown()) {
								
								 
								 // Flips the setting, relabels the text centred on the same x,
								 // saves, and applies the new master volume at once.
								 if(soundEnabled){
									 soundEnabled=false;
								 }else{
									 soundEnabled=true;
								 }
								 
								 if(soundEnabled){
										 this.setWithPosition("SOUND ON",1);
								 }else{
									 this.setWithPosition("SOUND OFF",1);
								 }
								 
								  
								 saveScore();
								 setSound();
							
						   
							 }
							return true;
							
							
							
						}
					 };
					 
				 // The initial label follows the loaded setting.
				 if(soundEnabled){
					 sound.setWithPosition("SOUND ON",1);
				 }else{
					 sound.setWithPosition("SOUND OFF",1);
				 }
				
				
				 
					sound.setColor(dec("f5"),dec("e1"),dec("a3"));
					sound.setScale(0.8f);
					this.attachChild(sound);
					
					
					this.registerTouchArea(sound);
					
					rate = new MenuText(CAMERA_WIDTH*2/4, 510, "RATE THIS GAME!", whiteFont){
						public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent,
								final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {

								super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

								if (pSceneTouchEvent.isActionDown()) {
							
									 Uri uri = Uri.parse("market://details?id=com.Peldatec.punchingbag");
										Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
										if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
											startActivity(rateAppIntent);
											// Same effect as the start screen's rate icon: once
											// the store page has opened, the start-up prompt
											// stops.
											feedbackShown=true;
											saveScore();
										}
							
								}
								return true;
							}
					};
					
					rate.setWithPosition("RATE THIS GAME!",1);
					rate.setColor(dec("f5"),dec("e1"),dec("a3"));
					rate.setScale(0.65f);
					this.attachChild(rate);
					
					
					this.registerTouchArea(rate);
					
					
					// x -732 goes together with the 0.23 scale set next. MenuText scales about its
					// centre, so where the shrunken text lands depends on its full unscaled width.
					soundCredit = new MenuText(-732, 720, "Biting, Crunchy, B.wav by ExampleUser of Freesound.org", whiteFont);
					soundCredit.setScale(0.23f);
					soundCredit.setColor(dec("f5"),dec("e1"),dec("a3"));
					this.attachChild(soundCredit);
					
					
					// Applies the stored volume; loadScenes applies it again right after building
					// this scene.
					setSound();
			}
			
		}
		
		/**
		 * First scene, built in onCreateScene: only the full-screen logo, which needs
		 * logoTextureRegion from onCreateResources.
		 */
		public class LoadingScene extends Scene
		{
			
			Sprite loading = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, logoTextureRegion, getVertexBufferObjectManager()) {
				
			};
			
			public LoadingScene()
			{
				
				this.attachChild(loading);
				Log.d("MYLOG","CREATE");
	
			}
		}
		  
		/**
		 * Shows the rate prompt and restarts the skip counter at 2. Later saves the counter; Now
		 * marks feedback as given, saves, and opens the store page if a store app can take it. It
		 * must run on the UI thread, which is why the start-up code posts it there.
		 */
		public void showAlertFeedback()
		{
			
			// Set before the dialog appears, so the counter restarts even if the player dismisses
			// it without pressing a button; it is saved by Later or at onDestroy.
			alertShowen = 2;
			
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
             		MainActivity.this);
			 
               // Setting Dialog Title
               alertDialog.setTitle(R.string.app_name);

               alertDialog.setIcon(R.drawable.icon);
               
               // Setting Dialog Message
               TextView myMsg = new TextView(this);

            myMsg.setText(R.string.feedbackdescription2);

            alertDialog.setView(myMsg);
           
           // "Later" button
           alertDialog.setPositiveButton(R.string.later,new DialogInterface.OnClickListener() {
         	  public void onClick(DialogInterface dialog, int which) {

                 	saveScore();
         	  }
         	  });
           
           // "Now" button opens the store page
           alertDialog.setNegativeButton(R.string.now,new DialogInterface.OnClickListener() {
       	  public void onClick(DialogInterface dialog, int which) {
       		  
       		// Stops future prompts and saves that before the store page opens.
       		feedbackShown=true;
            	saveScore();
           
				Uri uri = Uri.parse("market://details?id=com.Peldatec.punchingbag");
				Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
				if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
					startActivity(rateAppIntent);
				}
       		  
       		  
       	  }
       	  });
          
          
           // Showing Alert Message
           alertDialog.show();
			
		
		}
		
		/**
		 * True when there is an active network that is connected or still connecting. With no
		 * network the info is null and the result is false. It checks connectivity only, not
		 * whether a server answers.
		 */
		public boolean isOnline() {
		    ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    return netInfo != null && netInfo.isConnectedOrConnecting();
		}

		/**
		 * Called after the scenes are built and whenever the options toggle changes, so the actual
		 * volume always follows soundEnabled.
		 */
		public void setSound()
		{
			// Sounds play at the sound manager's master volume: 1 when sound is on, 0 when off.
			this.getSoundManager().setMasterVolume(soundEnabled ? 1 : 0);
		}
		
		 
		 /**
		  * Shows a short toast from any thread by posting to the UI thread through activity, which
		  * onCreateEngineOptions sets; any exception is printed.
		  */
		 public void makeToast(String string){
		        
		        try {
		        
		                activity.runOnUiThread(new Runnable() {
		                public void run() {
		                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
		                }
		            });
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    }
		 
		 
		 //--------------------------------------------
		 // load my ads
		 //----------------------------------------------
		 
		 public void loadMyAds(){
			 // The worker thread only posts the work to the UI thread and then sleeps briefly, so
			 // the settings lookup and the start of the download both happen on the UI thread.
			 Thread loadmyads = new Thread()
		        {
		            @Override
		            public void run() 
		            {      
		                  try 
		                  {
		                	  runOnUiThread(new Runnable() {
		                        @Override
		                        public void run() {
		                        	
		                        	// Runs until the promo is settled. myAdsLoaded becomes true
		                        	// when a downloaded image is attached, or when the draw below
		                        	// keeps the built-in promo.
		                        	if(!myAdsLoaded&&isOnline()){
				                		
				                		
				                		
				                		int countAds=0;
				                		String[] adsLink;
				                		String[] adsPicture;
				                		
				                		adsLink = new String[10];
				                		adsPicture = new String[10];
				                		
				                		log("LoadMyAds");
				                		
				                		// Reads up to ten remote slots, appLink0 to appLink9 and
				                		// appImg0 to appImg9, from AppBrain settings. A slot
				                		// counts only when both its link and its picture are
				                		// non-empty. Usable slots are packed from index 0, so every
				                		// index below countAds holds one.
				                		for(int i=0; i<10; i++) {
				                			
				                			try{
				                				String linkRequest = "appLink"+Integer.toString(i);
						                		String pictureRequest = "appImg"+Integer.toString(i);
				                			
						                		String link = AppBrain.getSettings().get(linkRequest, "");
						                		String picture = AppBrain.getSettings().get(pictureRequest, "");
						                		if(!link.equals("") && !picture.equals("")) {
							                		adsLink[countAds] = link;
							                		adsPicture[countAds] = picture;
							                		countAds++;
							                		log(link);
							                		log(picture);
						                		}
				                			}catch(Exception e){
				                				
				                			}
				                		}
				                		
				                		// With no usable slots nothing changes and myAdsLoaded
				                		// stays false, so the next Play press tries again.
				                		if(countAds>0)
				                		{
				                			// one chance in countAds+1 to keep the built-in promo
				                			int rr=random.nextInt(countAds+1);
				                			log(Integer.toString(rr));
				                				// Example with three slots: rr is 0 to 3, so a
				                				// quarter of the time the built-in promo is kept,
				                				// and myAdsLoaded then stops further checks.
				                				if(rr==0){
				                					myAdsLoaded=true;
				                				}else{
				                					try{
				                						// Picks one of the usable slots.
				                						int r=random.nextInt(countAds);
						                				if(adsPicture[r] != null) {
							                	              
									                	        // The download runs in the background.
									                	        // bufferAdsString is set right after, on this same
									                	        // UI thread and before onPostExecute can run there,
									                	        // so the link is ready when the image arrives.
									                	        new DownloadImageTask().execute(adsPicture[r]);
									                	        
									                	        bufferAdsString = adsLink[r];
									                	       }
				                					}catch(Exception e){
				                						
				                					}
				                						
				                						
				                				}
				                		}
				                		
				                	}
		                    	}
		                  });
		                      
		                      sleep(300);
		                  
		                  
		                  } catch (InterruptedException e) {
		                      e.printStackTrace();
		                  }
		            }
		        };

		        loadmyads.start();
			 
		 }
		 
		
		 
		 
		//----------------------------------------------------------------------------
		// AsyncTask to download Image
		//----------------------------------------------------------------------------
		 
		 private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
			    /**
			     * Fetches one image URL off the UI thread. Back on the UI thread, it swaps the
			     * promo scene's backdrop for the picture and adopts the pending link.
			     */
			    Bitmap bitmap = null;
				
				public DownloadImageTask() {
				}

				@Override
			    protected void onPreExecute() {
			        
			    }

			    @Override
			    protected Bitmap doInBackground(String... urls) {
			        bitmap = null;
			        // try-with-resources closes the stream. A bad URL, a network error or
			        // undecodable data leaves bitmap null, and onPostExecute then does nothing.
			        try (InputStream in = new URL(urls[0]).openStream()) {
			            bitmap = BitmapFactory.decodeStream(in);
			        } catch (Exception e) {
			            Log.e("Error", e.getMessage());
			            e.printStackTrace();
			            
			            
			        }
			        return bitmap;
			    }

			    @Override
			    protected void onPostExecute(Bitmap result) {
			        
			    	Log.d("MYLOG", "onPost");
			    	
			    	// Skipped while the promo screen is showing, so the picture never changes
			    	// under the player, and skipped when the download failed. In both cases
			    	// myAdsLoaded stays false, so a later Play press tries again.
			    	if(result != null&&!currentScene.equals(promoSceneString)) {
			    	try
			    	{
			    		
			    		BitmapTextureAtlasSource source= new BitmapTextureAtlasSource(result);
		    			// The texture is exactly the bitmap's size, with the bitmap placed at its
		    			// origin and uploaded; the region created next covers all of it.
		    			BitmapTextureAtlas texture = new BitmapTextureAtlas(mEngine.getTextureManager(), result.getWidth(), result.getHeight()); 
		    			
		    			
		    			texture.addTextureAtlasSource(source, 0, 0);
		    			texture.load();
		    			
		    			
		    			TextureRegion textureRegion = TextureRegionFactory.createFromSource(texture, source, 0, 0);
		    			Log.d("MYLOG", "LOADED");
		    			// The old backdrop is detached and disposed before the new sprite takes
		    			// its place, so only one backdrop stays in the scene.
		    			promoScene.promo.detachSelf();
		    			promoScene.promo.dispose();
		    			promoScene.promo=null;
		    			promoScene.promo = new Sprite(0,0,CAMERA_WIDTH,CAMERA_HEIGHT, textureRegion, getVertexBufferObjectManager()){
		    				@Override
		    		    	protected void preDraw(GLState pGLState, Camera pCamera) {
		    					super.preDraw(pGLState, pCamera);
		    					pGLState.enableDither();
		    		    	}
		    				
		    				@Override
		    				 public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		    					 if (pSceneTouchEvent.isActionDown()) {
		    					 
		    					 }
		    					 return true;
		    				 }
		    			};
		    			// Z index 0 and a re-sort keep the yes and no buttons, at 101, drawn above
		    			// the new picture.
		    			promoScene.attachChild(promoScene.promo);
		    			promoScene.promo.setZIndex(0);
		    			promoScene.sortChildren();
		    			// The link and picture become active together, and from now on loadMyAds
		    			// does nothing.
		    			myPromoAppLink=bufferAdsString;
		    			myAdsLoaded = true;
		    		}catch(Exception e){
		    			
		    		}
			    	}
			    }
		 }
			    
			  
		 /**
		  * Sends an analytics event in the Punching bag category through the app tracker. Any
		  * failure is ignored so analytics cannot interrupt play.
		  */
		 public void sendEvent(String action, String label)
			{
			 try{
				 MyApplication application = (MyApplication) getApplication();

				 Tracker t = application.getTracker(
					        MyApplication.TrackerName.APP_TRACKER);
				// Build and send an Event.
				 t.send(new HitBuilders.EventBuilder()
				     .setCategory("Punching bag")
				     .setAction(action)
				     .setLabel(label)
				     .build());
				 }catch(Exception e)
			 {
				 
			 }
			}
			
			/**
			 * Sends a timing hit with the given variable, label and time value, and likewise
			 * ignores failures.
			 */
			public void sendTiming(String action, String label, long time)
			{
				try{
					MyApplication application = (MyApplication) getApplication();

					 Tracker t = application.getTracker(
						        MyApplication.TrackerName.APP_TRACKER);
					// Build and send a timing hit.
					 t.send(new HitBuilders.TimingBuilder()
					     .setCategory("Punching bag")
					     .setVariable(action)
					     .setLabel(label)
					     .setValue(time)
					     .build());
				}catch(Exception e)
				{
					
				}
			}
			
			
			/**
			 * Converts a two-digit hex channel to a float from 0 to 1: "ff" gives 255/255 = 1.0,
			 * and "80" gives 128/255, about 0.502. Input that is not hex throws
			 * NumberFormatException.
			 */
			public float dec(String hexColor){
				int decimal = Integer.parseInt(hexColor,16);
				return ((float)decimal/255);
			}
			 //----------------------------------------------------------------------------
			 // Banner
			 //----------------------------------------------------------------------------
				
				public void createBanner()
				{
				// k converts screen pixels to camera units, based on height. On a 1920 pixel tall
				// screen k = 800/1920, about 0.417. It stays 1 if reading the metrics throws.
				float k = 1;
					
				try
				{
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					int width=metrics.widthPixels;
					int height=metrics.heightPixels;
					
					screenWidth=width;
					screenHeight=height;
					
					log(Float.toString(width)+"  "+Float.toString(height));
					
					k = (float)CAMERA_HEIGHT/height;
					
					log(Float.toString(k));
				}catch(Exception e){
					
				}
				// Copied into a final local so the banner's load callback can use it.
				final float kk = k;
					
				try
				{
					
					// Replaces the engine's content view with the activity_main layout. The render
					// view is added back to that layout before the banner, so the banner is drawn
					// on top of the game.
					this.setContentView(R.layout.activity_main);
				
					layout = findViewById(R.id.rlp);

					// Create a banner ad. The ad size and ad unit ID must be set before calling
					// loadAd.
					adView = new AdView(this);
					adView.setAdUnitId(bannerId);
					
					adView.setVisibility(View.VISIBLE);
					
					 
					// SMART_BANNER picks the banner height for the device, so the real height is
					// only known once onAdLoaded runs.
					adView.setAdSize(AdSize.SMART_BANNER);

					// Create an ad request.
					AdRequest adRequest = new AdRequest.Builder().build();

					// Start loading the ad in the background.
					adView.loadAd(adRequest);

					adView.setAdListener(new AdListener() {
						
						@Override
						public void onAdLoaded() 
						{
						    // Code to be executed when an ad finishes loading.
						    super.onAdLoaded();
						    runOnUiThread(new Runnable() 
						    {
						        @Override
						        public void run() 
						        {
						        	
						        	log("WIDTH " + Float.toString(adView.getWidth()));
						        	log("HEIGHT " + Float.toString(adView.getHeight()));
						        	
						        	// banner height in camera units
						        	float y = kk * adView.getHeight();
						        	
						        	log("BANNER Y "  + Float.toString(y));
						        
						        	// Example: a 150 pixel banner on a 1920 pixel screen is 62.5
						        	// units tall; 140 - 62.5 = 77.5 > 40, so it may show. A banner
						        	// 100 units or taller is kept hidden.
						        	if(playYPosition - y>40)
						        	{
						        		canshowbanner=true;
						        	}else{
						        		canshowbanner=false;
						        	}
						        	
						        	// Even when allowed, the banner is visible only on the start
						        	// screen.
						        	if(currentScene.equals(startSceneString)&&canshowbanner){
							        	adView.setVisibility(View.VISIBLE);
							        }else {
							        	
							        	adView.setVisibility(View.INVISIBLE);
							        }
						        	
						        	
						        	layout.requestLayout();
						        }
							});
						}
						
					});
					
					// Wraps the banner's size and centres it at the top of the frame.
					FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
		            		   FrameLayout.LayoutParams.WRAP_CONTENT,
		            		   FrameLayout.LayoutParams.WRAP_CONTENT,
		            		   Gravity.CENTER_HORIZONTAL | Gravity.TOP);
					layout.addView(mRenderSurfaceView);
		            // Add the AdView to the view hierarchy. The view will have no size
		            // until the ad is loaded.
					layout.addView(adView, adViewLayoutParams);

				}
				catch(Exception e)
				{
					
				}
				}
				
				/**
				 * Posted to the UI thread because callers include engine touch handlers; the null
				 * checks cover calls made before createBanner built the views.
				 */
				public void setAdMobInVisibile()
				{
					runOnUiThread(new Runnable() {
				        @Override
				        public void run() {
				        	if(adView!= null)
				        	{
				        		adView.setVisibility(View.INVISIBLE);
				        	}
				        	if(layout!=null)
				        	{
				        		layout.requestLayout();
				        	}
				        
					    	}
					});
				        
					
				}

				/**
				 * Respects canshowbanner, so a banner judged too tall stays hidden.
				 */
				public void setAdMobVisibile()
				{
					
					runOnUiThread(new Runnable() {
				        @Override
				        public void run() {
						        	
				        	if(adView!= null&&canshowbanner)
				        	{
				        		adView.setVisibility(View.VISIBLE);
				        	}
				        	if(layout!=null)
				        	{
				        		layout.requestLayout();
				        	}
						   
						        	
						}
					});
				}
				
				
				/**
				 * nextInt(15) gives 0 to 14, each mapped to one of kick1 to kick15, so every sound
				 * is equally likely. Loudness follows the master volume set in setSound.
				 */
				public void playKickSound()
				{
					
						int r = random.nextInt(15);
					    switch (r) {
					    
					    case 0:
					    {
					    	kick1.play();
					    	break;
					    }
					    case 1:
					    {
					    	kick2.play();
					    	break;
					    }
					    case 2:
					    {
					    	kick3.play();
					    	break;
					    }
					    case 3:
					    {
					    	kick4.play();
					    	break;
					    }
					    case 4:
					    {
					    	kick5.play();
					    	break;
					    }
					    case 5:
					    {
					    	kick6.play();
					    	break;
					    }
					    case 6:
					    {
					    	kick7.play();
					    	break;
					    }
					    case 7:
					    {
					    	kick8.play();
					    	break;
					    }
					    case 8:
					    {
					    	kick9.play();
					    	break;
					    }
					    case 9:
					    {
					    	kick10.play();
					    	break;
					    }
					    case 10:
					    {
					    	kick11.play();
					    	break;
					    }
					    case 11:
					    {
					    	kick12.play();
					    	break;
					    }
					    case 12:
					    {
					    	kick13.play();
					    	break;
					    }
					    case 13:
					    {
					    	kick14.play();
					    	break;
					    }
					    case 14:
					    {
					    	kick15.play();
					    	break;
					    }
					    }
					
				}
				
				/**
				 * Hides and freezes the punch before recycling it; the pool's recycle hook repeats
				 * the same two steps.
				 */
				private void sendPunchToPunchPool(final Punch pPunch) {
					pPunch.setVisible(false);
					pPunch.setIgnoreUpdate(true);
					Punch_POOL.recyclePoolItem(pPunch);
				}
	
				/**
				 * Takes a free punch or creates a new one; onHandleObtainItem makes it visible and
				 * active again.
				 */
				private Punch getPunchFromPunchPool() {
					return Punch_POOL.obtainPoolItem();
				}
				
				/**
				 * Short-lived fist mark drawn on the bag: act places it with a random angle and
				 * size, and after 0.2 seconds it goes back to the pool.
				 */
				public class Punch extends Sprite{

					float dur = 0.2f;
					
					AlphaModifier alphaModifier;
					
					public Punch(float pX, float pY,VertexBufferObjectManager pVertexBufferObjectManager) {
						// Fixed size of 70 by 70; act relies on this to centre the mark on the
						// touch.
						super(pX, pY, 70, 70, punchTextureRegion, pVertexBufferObjectManager);
						
						this.setZIndex(15);
						// Culling skips drawing the punch while it is outside the camera.
						this.setCullingEnabled(true);
						
						// Scaling and rotating about the centre keep the mark centred on the touch
						// point whatever its random size and angle.
						this.setScaleCenter(getWidth()/2, getHeight()/2);
						this.setRotationCenter(getWidth()/2, getHeight()/2);
						
						// keeps the punch visible for dur seconds, then returns it to the pool
						alphaModifier = new AlphaModifier(0, 0, 0) {
							  @Override
								protected void onModifierStarted(IEntity pItem) {
							
									super.onModifierStarted(pItem);
									
								}
							  @Override
								protected void onModifierFinished(IEntity pItem) {
								
									super.onModifierFinished(pItem);
									getSprite().sendToPool();
									
									
								}
							 
						};
					}
					
					
					public void act(float x, float y){
						// Random angle from 0 to 359 degrees, and scale from 0.60 to 1.00 in steps
						// of 0.01, since nextInt(41) gives 0 to 40.
						this.setRotation(random.nextInt(360));
						this.setScale(0.6f + (random.nextInt(41)/100f));
						// Minus 35, half of 70, centres the mark on the touch. The touch
						// coordinates are local to the touch area, which starts realBodyY (113.4)
						// below the bag's top, so that offset is added to get the bag's own
						// coordinates.
						this.setPosition(x - 35, y - 35 + gameScene.realBodyY);
						
						// The previous run is removed first, so the same modifier is never
						// registered twice on one punch.
						unregisterEntityModifier(alphaModifier);
						alphaModifier.reset(dur, 1, 1);
						registerEntityModifier(alphaModifier);
						
					}
					
					/**
					 * Overrides the entity reset so that taking a punch from the pool only makes
					 * it active and visible again.
					 */
					@Override
					public void reset(){
						this.setIgnoreUpdate(false);
						this.setVisible(true);
					}
					
					
					public void sendToPool(){
						sendPunchToPunchPool(this);
					}
					
					public Punch getSprite(){
						return this;
					}
				}
				
				/**
				 * GenericPool of Punch sprites. obtainPoolItem reuses a recycled punch or calls
				 * onAllocatePoolItem, which creates a punch and attaches it to the bag sprite once
				 * for good. Recycled punches therefore stay attached and are only hidden.
				 */
				public class PunchPool extends GenericPool<Punch> {
					public PunchPool(final ITextureRegion pPunchTextureRegion) {
						// Throws IllegalArgumentException when loadResources found no punch
						// texture. The region is not kept, because Punch reads punchTextureRegion
						// directly.
						if (pPunchTextureRegion == null) {
							throw new IllegalArgumentException("The texture region must not be NULL");
						}
					}

					@Override
					protected Punch onAllocatePoolItem() {
						Punch punch = new Punch(0, 0,getVertexBufferObjectManager());
						// gameScene must already exist, which holds because punches are only
						// requested from its touch handler.
						gameScene.body.attachChild(punch);
						return punch;
					}

					@Override
					protected void onHandleRecycleItem( final Punch pPunch) {
						pPunch.setIgnoreUpdate(true);
						pPunch.setVisible(false);
					}

					@Override
					protected void onHandleObtainItem( final Punch pPunch) {
						pPunch.reset();
					}
				}


}
