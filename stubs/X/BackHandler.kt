// Part of the X.z_2 stand-in: the text drawing behind z_2.k and the back handler behind z_2.a. The
// handler keeps its flag, listeners and change callback in app.compose's ComposeState, registers
// a real OnBackPressedCallback with the dispatcher owner (Defaults.LOCAL_BACK_DISPATCHER_OWNER, else
// the activity), applies the flag after each composition and cancels the listeners on dispose.
package X

import kotlin.jvm.internal.FunctionReference

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.drawText
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.ApplyFlagAction
import app.compose.ComposeState
import app.compose.Defaults
import app.compose.ListenerDispatch

fun drawLayout(dv: T.d_2, layout: p0.B_2, topLeft: Long) = dv.scope.drawText(layout.result, topLeft = T.offset(topLeft))

@Composable
fun PiecesBackHandler(enabled: Boolean, onBack: () -> Any?) {
    val current = rememberUpdatedState(onBack)
    val state = remember { ComposeState(enabled, current) }
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                (state.currentOnBack.value as () -> Any?).invoke()
            }
        }.also {
            state.onEnabledChanged = object : FunctionReference(0), () -> Any {
                override fun invoke(): Any {
                    it.isEnabled = state.enabled
                    return Unit
                }
            }
        }
    }
    SideEffect { ApplyFlagAction(state, enabled).invoke() }
    val owner = Defaults.LOCAL_BACK_DISPATCHER_OWNER.current as OnBackPressedDispatcherOwner?
        ?: LocalContext.current as OnBackPressedDispatcherOwner
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, owner) {
        owner.onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
        state.listeners.add(object : b.c_2 {
            override fun b() {
                callback.remove()
                state.listeners.remove(this)
            }
        })
        ListenerDispatch(state, 0)
    }
}
