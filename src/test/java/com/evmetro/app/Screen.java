/*
 * The test host shared by the screen tests. It builds MainActivity under Robolectric with the
 * choreographer paused and pulls the game out of the ComposeView by reflection. Time then advances
 * only when a test asks, 16 ms per frame. Touch goes through dispatchTouchEvent on the content
 * view. Text is found by walking the unmerged semantics tree, and the store is read by blocking on
 * its first value.
 */
package com.evmetro.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.datastore.preferences.core.Preferences;

import app.effects.PongGame;
import app.scores.ScreenContent;
import app.store.ScoreStoreKt;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The host's part in tests: MainActivity under Robolectric, one frame every 16 ms on demand. */
final class Screen {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final View view;
    final PongGame game;

    Screen() {
        // Without these, setup() never returns: each frame would run at once, forever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // setup() takes the activity to resumed and visible. With the choreographer paused, no
        // frame runs until frames() is called.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The first child of the content frame is the view MainActivity set, which screenContent
        // reads as a ComposeView.
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        game = screenContent(view).game;
        // Two frames, so the screen has composed and measured before a test reads or touches it.
        frames(2);
    }

    /** The ScreenContent that MainActivity hands the ComposeView, read from the view's content. */
    private static ScreenContent screenContent(View view) {
        try {
            // Reads the ComposeView's private content state. Its value is a lambda whose _block
            // field holds the ScreenContent, so renaming either field breaks every screen test.
            Field content = ComposeView.class.getDeclaredField("content");
            content.setAccessible(true);
            Object lambda = ((MutableState<?>) content.get(view)).getValue();
            Field block = lambda.getClass().getDeclaredField("_block");
            block.setAccessible(true);
            return (ScreenContent) block.get(lambda);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once instead of yielding null.
            throw new AssertionError(e);
        }
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Advances the paused main looper clock by one frame delay, which runs that frame and
            // any task due by then.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs frames until the condition holds (work on other threads, such as the store, may lag). */
    void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 5 ms sleep plus one frame: about 2.5 s of wall time and 8 s of
        // frame time. If the condition never holds, it returns quietly and leaves the failure to
        // the caller's assert.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            frames(1);
        }
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // A frame after each event lets the game react before the next event or assert.
        frames(1);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the centre of the text that reads label, as a finger would. */
    void tap(String label) {
        // When no text contains the label, find returns null and this call throws, failing the
        // test.
        Rect bounds = find(root(), label).getBoundsInRoot();
        tap(bounds.getLeft() + bounds.getWidth() / 2f, bounds.getTop() + bounds.getHeight() / 2f);
    }

    boolean shows(String label) {
        return find(root(), label) != null;
    }

    private SemanticsNode root() {
        // The ComposeView's first child is the Compose root that owns the semantics tree.
        return ((RootForTest) ((ViewGroup) view).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        // Matches a substring of the text list's toString, depth first, and returns the first
        // match in tree order, so a label also matches any longer text that contains it.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the pong_scores store holds now under key. */
    Object stored(Preferences.Key<?> key) {
        try {
            // runBlocking on the test thread waits for the store's first emission, which reflects
            // what has been written so far.
            Preferences prefs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(ScoreStoreKt.getPongStore(activity).getData(), continuation));
            return prefs.get(key);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
