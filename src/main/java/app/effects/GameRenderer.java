/*
 * Static drawing routines for a pong-style game: each takes a draw scope T.d_2 and reads PongGame
 * state to paint the ball trail, centre line, orb, paddles and HUD. The shown routines only read
 * game fields. The mirrored flag swaps axes, so paddles stand vertical and the centre line runs
 * top to bottom. Text is measured with p0.D_2 first so it can be placed by its measured size.
 */
package app.effects;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

import p0.B_2;
import p0.F_2;

import R.q_2;

import X.z_2;

public abstract class GameRenderer {
	public static final long colorBackground=ColorKt.Color(0xFF0B0D12L),colorFieldCenter=ColorKt.Color(0xFF12151EL),colorCenterLine=ColorKt.Color(0x22FFFFFF);
	public static final long colorPlayer=ColorKt.Color(0xFF7CFFFBL),colorOpponent=ColorKt.Color(0xFFFFC857L),colorBall=ColorKt.Color(0xFFF4F7FFL),colorText=ColorKt.Color(0xFFFFC857L);

    // Older trail points are drawn smaller and more transparent than newer ones.
    public static final void drawBallTrail(T.d_2 dv, BallTrail ball){
        int i=0;
        // Alpha t grows with the point's index, e.g. with 3 points t is 0.0875, 0.175, 0.2625, and
        // each radius is (t+0.4) times the ball radius.
        for(Pair<Float, Float> p:ball.trail){float t=(i+1)/(ball.trail.size()+1f)*0.35f;T.d_2.t(dv,q_2.a(colorBall,t),(t+0.4f)*ball.radius,OffsetKt.Offset(p.getFirst(),p.getSecond()),120);i++;}
        // The faint 2.1× halo is drawn before the solid ball so the ball stays on top.
        T.d_2.t(dv,q_2.a(colorBall,0.28f),ball.radius*2.1f,OffsetKt.Offset(ball.x,ball.y),120);
        T.d_2.t(dv,colorBall,ball.radius,OffsetKt.Offset(ball.x,ball.y),120);
    }

    // Dashed centre line: 14px dashes separated by 10px gaps.
    public static final void drawCenterLine(T.d_2 dv, PongGame game){float d=14f,g=10f;
        // Each step advances a dash plus a gap (24px) and the dash end is capped at the field
        // edge; height 100 gives dashes at 0, 24, 48, 72, 96, the last clipped to 100.
        if(game.mirrored){float x=game.fieldWidth*0.5f;for(float y=0f;y<game.fieldHeight;y+=14f+g)T.d_2.z(dv,colorCenterLine,OffsetKt.Offset(x,y),OffsetKt.Offset(x,RangesKt.coerceAtMost(y+d,game.fieldHeight)));}
        else{float y=game.fieldHeight*0.5f;for(float x=0f;x<game.fieldWidth;x+=14f+g)T.d_2.z(dv,colorCenterLine,OffsetKt.Offset(x,y),OffsetKt.Offset(RangesKt.coerceAtMost(x+d,game.fieldWidth),y));}
    }

    /**
     * Layers the rally count, score, power-up badges and popups, then a pause overlay last so it
     * covers them.
     */
    public static final void drawHud(T.d_2 dv, PongGame game, p0.D_2 textMeasurer){
        B_2 count = p0.D_2.a(textMeasurer,String.valueOf(game.rallyCount),new F_2(q_2.a(q_2.c,0.92f),TextUnitKt.getSp(48),FontWeight.Companion.getBold(),16777208));
        // B_2.c packs the measured width in its upper 32 bits and height in its lower 32 bits; the
        // width centres the text.
        long cs=count.c;z_2.k(dv,count,OffsetKt.Offset((game.fieldWidth-(int) (cs>>32))/2f,12f));
        B_2 sc=p0.D_2.a(textMeasurer, "SCORE "+game.score,new F_2(q_2.a(colorText,0.85f),TextUnitKt.getSp(13),FontWeight.Companion.getMedium(),16777208));
        long ss=sc.c;z_2.k(dv,sc,OffsetKt.Offset((game.fieldWidth-(int) (ss>>32))/2f,12f+(int) (cs&0xffffffffL)));
        // Timers appear only while positive and charges only while above zero, in this fixed
        // order; badges sit 36px above the bottom.
        float y=game.fieldHeight-36f;ArrayList<Pair<String, Float>> list=new ArrayList<>(4);if(game.wideTimer>0f)list.add(new Pair<>("WIDE",game.wideTimer));if(game.slowTimer>0f)list.add(new Pair<>("SLOW",game.slowTimer));if(game.magnetTimer>0f)list.add(new Pair<>("MAG",game.magnetTimer));if(game.pinchTimer>0f)list.add(new Pair<>("PINCH",game.pinchTimer));if(game.fireCharges>0)list.add(new Pair<>("FIRE",(float)game.fireCharges));if(game.ghostCharges>0)list.add(new Pair<>("GHOST",(float)game.ghostCharges));
        float x=12f;
        // Each badge box is 16px wider and 8px taller than its label, with 8px between badges; a
        // 40px label takes 56px, so the next starts 64px right.
        for(Pair<String, Float> badge:list){B_2 label=p0.D_2.a(textMeasurer,badge.getFirst(),new F_2(q_2.c,TextUnitKt.getSp(11),FontWeight.Companion.getSemiBold(),16777208));long ls=label.c;float w=(int)(ls>>32)+16f;T.d_2.d0(dv,q_2.a(q_2.c,0.12f),OffsetKt.Offset(x,y-4f),SizeKt.Size(w,(int)(ls&0xffffffffL)+8f),CornerRadiusKt.CornerRadius(8f, 8f));z_2.k(dv,label,OffsetKt.Offset(x+8f,y));x+=w+8f;}
        // Alpha is lifetime/0.8 clamped to 0..1, so lifetime 0.4 gives 0.5; text is centred on the
        // popup's x.
        for(FloatingText t:game.popups){float alpha=GameMath.clamp(t.lifetime/0.8f,0f,1f);B_2 txt=p0.D_2.a(textMeasurer,t.text,new F_2(q_2.a(colorText,alpha),TextUnitKt.getSp(16),FontWeight.Companion.getSemiBold(),16777208));float tw=(int)(txt.c>>32)/2f;z_2.k(dv,txt,OffsetKt.Offset(t.x-tw,t.y));}
        if(game.state==GameState.Paused){
            // The 0.45-alpha fill is drawn before the label so the label stays on top of it.
            T.d_2.Q(dv,q_2.a(q_2.b,0.45f),0L,126);
            B_2 ptext=p0.D_2.a(textMeasurer,"PAUSED",new F_2(q_2.c,TextUnitKt.getSp(28),FontWeight.Companion.getBold(),16777208));
            long ps=ptext.c;z_2.k(dv,ptext,OffsetKt.Offset((game.fieldWidth-(int) (ps>>32))/2f,game.fieldHeight*0.42f));
        }
    }

    public static final void drawOrb(T.d_2 dv, PongGame game, ShakeState orb){
        // The orb's colour comes from its kind via PongGame.paletteColor; halo, body and an
        // up-left highlight are layered in that order.
        long b=ColorKt.Color(PongGame.paletteColor(orb.kind));
        T.d_2.t(dv,q_2.a(b,0.22f),orb.radius*2.4f,OffsetKt.Offset(orb.x,orb.y),120);
        T.d_2.t(dv,b,orb.radius,OffsetKt.Offset(orb.x,orb.y),120);
        T.d_2.t(dv,q_2.a(q_2.c,0.7f),orb.radius*0.35f,OffsetKt.Offset(orb.x-orb.radius*0.25f,orb.y-orb.radius*0.25f),120);
    }

    public static final void drawPaddle(T.d_2 drawScope, PongGame game,Paddle paddle, long baseColor, boolean player) {
        // The player paddle sits on paddleLine and the opponent on paddleInset; toPoint maps
        // position and lane to screen coordinates.
        float lane = player ? game.paddleLine() : game.paddleInset();
        // Squash 1 leaves 65% of the height, e.g. 18 becomes 11.7.
        float f = 1f - (0.35f * paddle.squash);
        float thick = paddle.height * f;
        Pair<Float, Float> pos = game.toPoint(paddle.x, lane);
        float cx = pos.getFirst();
        float cy = pos.getSecond();
        long glow = q_2.a(baseColor, 0.25f);
        // Width acts as a half-length, so the body spans 2×width; the glow extends 8px past each
        // end and to 3.2× thickness.
        if (game.mirrored) { T.d_2.d0(drawScope, glow, OffsetKt.Offset(cx - 1.6f * thick, cy - paddle.width - 8f), SizeKt.Size(3.2f * thick, paddle.width * 2f + 16f), CornerRadiusKt.CornerRadius(thick, thick)); T.d_2.d0(drawScope, baseColor, OffsetKt.Offset(cx - thick / 2f, cy - paddle.width), SizeKt.Size(thick, paddle.width * 2f), CornerRadiusKt.CornerRadius(thick / 2f, thick / 2f)); }
        else { T.d_2.d0(drawScope, glow, OffsetKt.Offset(cx - paddle.width - 8f, cy - 1.6f * thick), SizeKt.Size(paddle.width * 2f + 16f, 3.2f * thick), CornerRadiusKt.CornerRadius(thick, thick)); T.d_2.d0(drawScope, baseColor, OffsetKt.Offset(cx - paddle.width, cy - thick / 2f), SizeKt.Size(paddle.width * 2f, thick), CornerRadiusKt.CornerRadius(thick / 2f, thick / 2f)); }
    }

    // Pulsing marker that sweeps along the player's paddle line.
    public static final void drawIdlePulse(T.d_2 dv, PongGame game){float t=(3.2f-game.idleTimer)/3.2f;float along=game.crossLength()*(0.25f+0.5f*(0.5f+0.5f*(float)Math.sin((t*6.2f))));Pair<Float, Float> pos=game.toPoint(GameMath.clamp(along,game.playerPaddle.width,game.crossLength()-game.playerPaddle.width),game.paddleLine());float cx=pos.getFirst(),cy=pos.getSecond();T.d_2.t(dv,q_2.a(colorPlayer,0.18f),46f,OffsetKt.Offset(cx,cy),120);T.d_2.t(dv,q_2.a(colorPlayer,0.55f),18f,OffsetKt.Offset(cx,cy),120);}
}
