/*
 * Sets up the activity when it is created. It runs one of two startup helpers chosen by SDK level,
 * styles the system bars through an SDK-dependent helper, creates the score store and sound
 * effects, then installs Compose content. The content goes into a ComposeView already at the
 * content root if there is one. Otherwise a new ComposeView is made, the decor view is tagged with
 * this activity wherever an owner is missing, and the view is set as the content. onDestroy
 * releases the sound pool created here.
 */
package com.evmetro.app;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.X_2;

import app.effects.SoundEffects;
import app.scores.ScreenContent;
import app.store.GameStore;

import B.a_2;

import b.D_2;
import b.E_2;
import b.m_2;
import b.n_2;
import b.o_2;
import b.q_2;
import b.r_2;

import K0.c_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

import W0.g_2;

public final class MainActivity extends ComponentActivity {

    /**
     * Created in onCreate and null before it.
     */
    public GameStore scores;
    /**
     * Created in onCreate; its soundPool is released in onDestroy.
     */
    public SoundEffects soundEffects;

    public static final int initialIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android 12+ splash
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            new c_2(this).s();
        } else {
            new a_2(this, 3).s();
        }

        super.onCreate(savedInstanceState);

        // Edge-to-edge system bars
        Function1<Object, Object> detectDarkMode = D_2.e;
        // Both styles share one function, which is also invoked below on the decor view's
        // resources to get the two booleans.
        E_2 statusBarStyle = new E_2(0, 0, detectDarkMode);
        E_2 navigationBarStyle = new E_2(m_2.a, m_2.b, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources statusResources = decorView.getResources();
        // The result is cast and unboxed, so the function must return a non-null Boolean for these
        // resources or this line throws.
        boolean statusBarDark = (Boolean) detectDarkMode.invoke(statusResources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) detectDarkMode.invoke(navigationResources);
        int sdk = Build.VERSION.SDK_INT;
        n_2 edgeToEdge;
        // Levels are checked from newest down and the first match wins: API 30 and up gets r_2, 29
        // gets q_2, 28 gets o_2, and anything older gets n_2.
        if (sdk >= Build.VERSION_CODES.R) {
            edgeToEdge = new r_2();
        } else if (sdk >= Build.VERSION_CODES.Q) {
            edgeToEdge = new q_2();
        } else if (sdk >= Build.VERSION_CODES.P) {
            edgeToEdge = new o_2();
        } else {
            edgeToEdge = new n_2();
        }
        Window window = getWindow();
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        edgeToEdge.a(getWindow());

        // Built fresh on every onCreate, so a recreated activity gets new instances.
        scores = new GameStore(this);
        soundEffects = new SoundEffects(this);

        // This single lambda is set on whichever ComposeView is chosen below.
        Function2 content = ComposableLambdaKt.composableLambdaInstance(-52875372, true, new ScreenContent(this, 1));
        // Reuse a ComposeView that is already the content root, otherwise install a new one
        View existingChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = existingChild instanceof ComposeView ? (ComposeView) existingChild : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newView = new ComposeView(this);
            newView.setParentCompositionContext(null);
            newView.setContent(content);
            View rootView = getWindow().getDecorView();
            // Register this activity as view-tree owner where none is set yet
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(2131034196, this);
            }
            // Two more owner lookups walk up from the decor view; each tag is set only when its
            // lookup finds nothing.
            if (SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(rootView, X_2.g), X_2.h)) == null) {
                rootView.setTag(2131034199, this);
            }
            if (SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(rootView, g_2.e), g_2.f)) == null) {
                rootView.setTag(2131034198, this);
            }
            // The second argument is the layout params for the new view.
            setContentView(newView, c.e_2.a);
        }
    }

    @Override
    public final void onDestroy() {
        // Throws if onCreate ended before soundEffects was assigned.
        soundEffects.soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only delegates to the superclass; no game or sound state is paused here.
        super.onPause();
    }

}
