/*
 * Groups static helpers for media handling and for reading JSON media and user objects, and also
 * implements several callback interfaces whose methods are each a few lines or empty. The MPEG
 * audio helpers decode a 32-bit frame header word into a frame size or a samples-per-frame count,
 * using the bitrate and sample-rate tables declared near the top, and return -1 for any header
 * they reject. The codec-string builders and the MediaFormat setters turn decoded values into
 * strings and format keys. The JSON readers try alternative key layouts in a fixed order and
 * mostly fall back to an empty string, an empty list or false when a key is missing or a read
 * fails. Other helpers parse ranged system properties, format messages, escape bytes and resume
 * continuations. The class declares only static fields, so its several public instances share all
 * state and differ only by identity.
 */
package app.parser;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Bundle;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.internal.ObjectConstructor;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import app.parser.bi1;
import app.parser.bo0;
import app.parser.cg2;
import app.parser.hm0;
import app.parser.i72;
import app.parser.j70;
import app.parser.j72;
import app.parser.k70;
import app.parser.mf0;
import app.parser.og2;
import app.parser.pd0;
import app.parser.pg2;
import app.parser.qv;
import app.parser.ri_2;
import app.parser.t51;
import app.parser.uu1;
import app.parser.yq;
import media.MediaItem;
import models.FileNameInfo;

public class MediaParser implements bo0, og2, d6.g_2, g3.e0, ObjectConstructor, lb.y1_2, SuccessContinuation, Consumer {
    public static final bi1 sharedLockHelper = new bi1(1);
    /**
     * One of five MediaParser instances built here, along with parserInstance, defaultInstance,
     * singleton and globalInstance. With no instance fields they behave alike, but they are
     * distinct objects, so code that compares references gets a match only with the same field.
     */
    public static final MediaParser instance = new MediaParser();
    /**
     * The four-byte 0, 0, 0, 1 start code that prefixes NAL units in Annex B byte streams.
     */
    public static final byte[] nalStartCode = {0, 0, 0, 1};
    /**
     * Indexed by profileSpace in hevcCodecString. Entry 0 is empty, so profile space 0 adds no
     * letter, and an index above 3 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] hevcProfileLetters = {"", "A", "B", "C"};
    public static final qv byteBufferPool = new qv(2);
    
    public static final pd0 taskQueue = new pd0(2);
    public static final mf0 sessionCache = new mf0(4);
    public static final i72 eventLoopSink = new i72();
    public static final j72 requestBuilderCache = new j72();
    
    /**
     * Stores each codec-specific data array under a key produced by b.a_2.b from the "csd-" prefix
     * and the array's list index, in list order, so the first array goes with index 0.
     * ByteBuffer.wrap shares the array instead of copying it. An empty list sets nothing.
     */
    public static void setCsdBuffers(MediaFormat format, List<byte[]> csds) {
        for (int i = 0; i < csds.size(); i++) {
            format.setByteBuffer(b.a_2.b("csd-", i), ByteBuffer.wrap(csds.get(i)));
        }
    }

    public static final MediaParser parserInstance = new MediaParser();

    public static final String[] mpegAudioMimeTypes = {
            "audio/mpeg-L1",
            "audio/mpeg-L2",
            "audio/mpeg"
    };

    /**
     * Indexed by the two sample-rate header bits. getMpegFrameSize halves these rates for version
     * bits 2 and quarters them for version bits 0, so index 1 gives 48000, 24000 or 12000 Hz.
     */
    public static final int[] mpegSampleRates = {44100, 48000, 32000};

    public static final int[] mpegL1BitRates = {
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000,
            416000,
            448000};

    public static final int[] mpegL2BitRates = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000,
            224000,
            256000};

    /**
     * Read only when the version bits are 3 and layerIndex is 2.
     */
    public static final int[] mpegL2BitRatesV1 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000,
            384000};

    /**
     * Read when the version bits are 3 and layerIndex is 1. Entry 8 is 128000, reached by
     * bitrateIndex 9.
     */
    public static final int[] mpegL3BitRatesV1 = {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000,
            320000};

    /**
     * Shared by layerIndex 2 and 1 whenever the version bits are not 3.
     */
    public static final int[] mpegL3BitRatesV2 = {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public static final MediaParser defaultInstance = new MediaParser();
    public static final MediaParser singleton = new MediaParser();

    /**
     * Attribute arrays like this are passed to obtainStyledAttributes, and each styled value is
     * then read back by its position in the array. Reordering, inserting or removing an entry
     * therefore shifts every later index that readers use.
     */
    public static final int[] circleImageViewAttrs = {com.dorlara.video.musicplayer.R.attr.civ_border_color,
            com.dorlara.video.musicplayer.R.attr.civ_border_overlay,
            com.dorlara.video.musicplayer.R.attr.civ_border_width,
            com.dorlara.video.musicplayer.R.attr.civ_circle_background_color};

    /**
     * Five distinct qd.Symbol markers, each built from the label string passed in. Because they
     * are static finals, every use refers to the same object.
     */
    public static final qd.Symbol completingAlready = new qd.Symbol("COMPLETING_ALREADY");
    public static final qd.Symbol completingWaitingChildren = new qd.Symbol("COMPLETING_WAITING_CHILDREN");
    public static final qd.Symbol completingRetry = new qd.Symbol("COMPLETING_RETRY");
    public static final qd.Symbol tooLateToCancel = new qd.Symbol("TOO_LATE_TO_CANCEL");
    public static final qd.Symbol sealed = new qd.Symbol("SEALED");
    /**
     * Two shared pi.c0_2 values that differ only in the boolean given to the constructor.
     */
    public static final pi.c0_2 emptyInactive = new pi.c0_2(false);
    public static final pi.c0_2 emptyActive = new pi.c0_2(true);
    public static final MediaParser globalInstance = new MediaParser();

    public static final int[] appBarLayoutAttrs = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.expanded, com.karumi.dexter.R.attr.liftOnScroll,
            com.dorlara.video.musicplayer.R.attr.liftOnScrollTargetViewId,
            com.dorlara.video.musicplayer.R.attr.statusBarForeground};
    public static final int[] appBarLayoutLayoutAttrs = {com.dorlara.video.musicplayer.R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = {com.dorlara.video.musicplayer.R.attr.backgroundColor,
            com.dorlara.video.musicplayer.R.attr.badgeGravity, com.dorlara.video.musicplayer.R.attr.badgeRadius,
            com.dorlara.video.musicplayer.R.attr.badgeTextColor,
            com.dorlara.video.musicplayer.R.attr.badgeWidePadding,
            com.dorlara.video.musicplayer.R.attr.badgeWithTextRadius,
            com.dorlara.video.musicplayer.R.attr.horizontalOffset,
            com.dorlara.video.musicplayer.R.attr.horizontalOffsetWithText,
            com.dorlara.video.musicplayer.R.attr.maxCharacterCount, com.dorlara.video.musicplayer.R.attr.number,
            com.dorlara.video.musicplayer.R.attr.verticalOffset,
            com.dorlara.video.musicplayer.R.attr.verticalOffsetWithText};
    public static final int[] bottomSheetBehaviorAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint, com.dorlara.video.musicplayer.R.attr.behavior_draggable,
            com.dorlara.video.musicplayer.R.attr.behavior_expandedOffset,
            com.karumi.dexter.R.attr.behavior_fitToContents,
            com.dorlara.video.musicplayer.R.attr.behavior_halfExpandedRatio,
            com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight,
            com.dorlara.video.musicplayer.R.attr.behavior_saveFlags, com.karumi.dexter.R.attr.behavior_skipCollapsed,
            com.dorlara.video.musicplayer.R.attr.gestureInsetBottomIgnored,
            com.dorlara.video.musicplayer.R.attr.marginLeftSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.marginRightSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.marginTopSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.paddingBottomSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.paddingLeftSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.paddingRightSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.paddingTopSystemWindowInsets,
            com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled,
            com.dorlara.video.musicplayer.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible,
            com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius,
            com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon,
            com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize,
            com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible,
            com.karumi.dexter.R.attr.chipMinHeight, com.dorlara.video.musicplayer.R.attr.chipMinTouchTargetSize,
            com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth, com.dorlara.video.musicplayer.R.attr.chipSurfaceColor,
            com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled,
            com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible, com.dorlara.video.musicplayer.R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor,
            com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = {com.karumi.dexter.R.attr.checkedChip,
            com.karumi.dexter.R.attr.chipSpacing,
            com.karumi.dexter.R.attr.chipSpacingHorizontal, com.karumi.dexter.R.attr.chipSpacingVertical,
            com.dorlara.video.musicplayer.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleLine,
            com.karumi.dexter.R.attr.singleSelection};
    public static final int[] clockFaceViewAttrs = {com.dorlara.video.musicplayer.R.attr.clockFaceBackgroundColor,
            com.dorlara.video.musicplayer.R.attr.clockNumberTextColor};
    public static final int[] clockHandViewAttrs = {com.dorlara.video.musicplayer.R.attr.clockHandColor,
            com.dorlara.video.musicplayer.R.attr.materialCircleRadius,
            com.dorlara.video.musicplayer.R.attr.selectorSize};
    public static final int[] extendedFabBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide,
            com.dorlara.video.musicplayer.R.attr.behavior_autoShrink};
    public static final int[] fabBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] flowLayoutAttrs = {com.karumi.dexter.R.attr.itemSpacing,
            com.karumi.dexter.R.attr.lineSpacing};
    public static final int[] foregroundLinearLayoutAttrs = {android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] materialAutoCompleteTextViewAttrs = {android.R.attr.inputType,
            com.dorlara.video.musicplayer.R.attr.simpleItemLayout,
            com.dorlara.video.musicplayer.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor, com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] materialButtonToggleGroupAttrs = {com.dorlara.video.musicplayer.R.attr.checkedButton,
            com.dorlara.video.musicplayer.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] materialCalendarAttrs = {android.R.attr.windowFullscreen,
            com.dorlara.video.musicplayer.R.attr.dayInvalidStyle,
            com.dorlara.video.musicplayer.R.attr.daySelectedStyle, com.dorlara.video.musicplayer.R.attr.dayStyle,
            com.dorlara.video.musicplayer.R.attr.dayTodayStyle,
            com.dorlara.video.musicplayer.R.attr.nestedScrollable,
            com.dorlara.video.musicplayer.R.attr.rangeFillColor,
            com.dorlara.video.musicplayer.R.attr.yearSelectedStyle,
            com.dorlara.video.musicplayer.R.attr.yearStyle, com.dorlara.video.musicplayer.R.attr.yearTodayStyle};
    public static final int[] materialCalendarItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom, com.dorlara.video.musicplayer.R.attr.itemFillColor,
            com.dorlara.video.musicplayer.R.attr.itemShapeAppearance,
            com.dorlara.video.musicplayer.R.attr.itemShapeAppearanceOverlay,
            com.dorlara.video.musicplayer.R.attr.itemStrokeColor,
            com.dorlara.video.musicplayer.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    public static final int[] materialCheckBoxAttrs = {com.karumi.dexter.R.attr.buttonTint,
            com.dorlara.video.musicplayer.R.attr.centerIfNoTextEnabled,
            com.dorlara.video.musicplayer.R.attr.useMaterialThemeColors};
    public static final int[] materialRadioButtonAttrs = {com.karumi.dexter.R.attr.buttonTint,
            com.dorlara.video.musicplayer.R.attr.useMaterialThemeColors};
    public static final int[] materialShapeAttrs = {com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay};
    public static final int[] materialTextAppearanceAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    public static final int[] materialTextViewAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    public static final int[] materialToolbarAttrs = {com.dorlara.video.musicplayer.R.attr.logoAdjustViewBounds,
            com.dorlara.video.musicplayer.R.attr.logoScaleType,
            com.dorlara.video.musicplayer.R.attr.navigationIconTint,
            com.dorlara.video.musicplayer.R.attr.subtitleCentered,
            com.dorlara.video.musicplayer.R.attr.titleCentered};
    public static final int[] navigationViewAttrs = {android.R.attr.layout_gravity, android.R.attr.background,
            android.R.attr.fitsSystemWindows, android.R.attr.maxWidth,
            com.dorlara.video.musicplayer.R.attr.bottomInsetScrimEnabled,
            com.dorlara.video.musicplayer.R.attr.dividerInsetEnd,
            com.dorlara.video.musicplayer.R.attr.dividerInsetStart,
            com.dorlara.video.musicplayer.R.attr.drawerLayoutCornerSize, com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.headerLayout, com.karumi.dexter.R.attr.itemBackground,
            com.karumi.dexter.R.attr.itemHorizontalPadding, com.karumi.dexter.R.attr.itemIconPadding,
            com.karumi.dexter.R.attr.itemIconSize, com.karumi.dexter.R.attr.itemIconTint,
            com.dorlara.video.musicplayer.R.attr.itemMaxLines,
            com.dorlara.video.musicplayer.R.attr.itemRippleColor,
            com.dorlara.video.musicplayer.R.attr.itemShapeAppearance,
            com.dorlara.video.musicplayer.R.attr.itemShapeAppearanceOverlay,
            com.dorlara.video.musicplayer.R.attr.itemShapeFillColor,
            com.dorlara.video.musicplayer.R.attr.itemShapeInsetBottom,
            com.dorlara.video.musicplayer.R.attr.itemShapeInsetEnd,
            com.dorlara.video.musicplayer.R.attr.itemShapeInsetStart,
            com.dorlara.video.musicplayer.R.attr.itemShapeInsetTop, com.karumi.dexter.R.attr.itemTextAppearance,
            com.karumi.dexter.R.attr.itemTextColor, com.dorlara.video.musicplayer.R.attr.itemVerticalPadding,
            com.karumi.dexter.R.attr.menu, com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay,
            com.dorlara.video.musicplayer.R.attr.subheaderColor,
            com.dorlara.video.musicplayer.R.attr.subheaderInsetEnd,
            com.dorlara.video.musicplayer.R.attr.subheaderInsetStart,
            com.dorlara.video.musicplayer.R.attr.subheaderTextAppearance,
            com.dorlara.video.musicplayer.R.attr.topInsetScrimEnabled};
    public static final int[] radialViewGroupAttrs = {com.dorlara.video.musicplayer.R.attr.materialCircleRadius};
    public static final int[] scrimInsetsFrameLayoutAttrs = {com.karumi.dexter.R.attr.insetForeground};
    public static final int[] scrollingViewBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_overlapTop};
    public static final int[] shapeAppearanceAttrs = {com.dorlara.video.musicplayer.R.attr.cornerFamily,
            com.dorlara.video.musicplayer.R.attr.cornerFamilyBottomLeft,
            com.dorlara.video.musicplayer.R.attr.cornerFamilyBottomRight,
            com.dorlara.video.musicplayer.R.attr.cornerFamilyTopLeft,
            com.dorlara.video.musicplayer.R.attr.cornerFamilyTopRight,
            com.dorlara.video.musicplayer.R.attr.cornerSize,
            com.dorlara.video.musicplayer.R.attr.cornerSizeBottomLeft,
            com.dorlara.video.musicplayer.R.attr.cornerSizeBottomRight,
            com.dorlara.video.musicplayer.R.attr.cornerSizeTopLeft,
            com.dorlara.video.musicplayer.R.attr.cornerSizeTopRight};
    public static final int[] shapeableImageViewAttrs = {com.karumi.dexter.R.attr.contentPadding,
            com.karumi.dexter.R.attr.contentPaddingBottom, com.dorlara.video.musicplayer.R.attr.contentPaddingEnd,
            com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight,
            com.dorlara.video.musicplayer.R.attr.contentPaddingStart, com.karumi.dexter.R.attr.contentPaddingTop,
            com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] snackbarLayoutAttrs = {android.R.attr.maxWidth,
            com.dorlara.video.musicplayer.R.attr.actionTextColorAlpha,
            com.dorlara.video.musicplayer.R.attr.animationMode,
            com.dorlara.video.musicplayer.R.attr.backgroundOverlayColorAlpha,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth};
    public static final int[] tabLayoutAttrs = {com.karumi.dexter.R.attr.tabBackground,
            com.karumi.dexter.R.attr.tabContentStart,
            com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint,
            com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator,
            com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
            com.dorlara.video.musicplayer.R.attr.tabIndicatorAnimationMode,
            com.karumi.dexter.R.attr.tabIndicatorColor, com.karumi.dexter.R.attr.tabIndicatorFullWidth,
            com.karumi.dexter.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight,
            com.karumi.dexter.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth,
            com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding,
            com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd,
            com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop,
            com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor,
            com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor,
            com.karumi.dexter.R.attr.tabUnboundedRipple};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily,
            com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps,
            com.dorlara.video.musicplayer.R.attr.textLocale};
    public static final int[] textInputEditTextAttrs = {
            com.dorlara.video.musicplayer.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor,
            com.dorlara.video.musicplayer.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth,
            com.dorlara.video.musicplayer.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled,
            com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance,
            com.dorlara.video.musicplayer.R.attr.counterOverflowTextColor,
            com.karumi.dexter.R.attr.counterTextAppearance, com.dorlara.video.musicplayer.R.attr.counterTextColor,
            com.dorlara.video.musicplayer.R.attr.endIconCheckable,
            com.dorlara.video.musicplayer.R.attr.endIconContentDescription,
            com.dorlara.video.musicplayer.R.attr.endIconDrawable,
            com.dorlara.video.musicplayer.R.attr.endIconMode, com.dorlara.video.musicplayer.R.attr.endIconTint,
            com.dorlara.video.musicplayer.R.attr.endIconTintMode,
            com.dorlara.video.musicplayer.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled,
            com.dorlara.video.musicplayer.R.attr.errorIconDrawable,
            com.dorlara.video.musicplayer.R.attr.errorIconTint,
            com.dorlara.video.musicplayer.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance,
            com.dorlara.video.musicplayer.R.attr.errorTextColor,
            com.dorlara.video.musicplayer.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText,
            com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance,
            com.dorlara.video.musicplayer.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled,
            com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance,
            com.dorlara.video.musicplayer.R.attr.hintTextColor,
            com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable,
            com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint,
            com.karumi.dexter.R.attr.passwordToggleTintMode, com.dorlara.video.musicplayer.R.attr.placeholderText,
            com.dorlara.video.musicplayer.R.attr.placeholderTextAppearance,
            com.dorlara.video.musicplayer.R.attr.placeholderTextColor,
            com.dorlara.video.musicplayer.R.attr.prefixText,
            com.dorlara.video.musicplayer.R.attr.prefixTextAppearance,
            com.dorlara.video.musicplayer.R.attr.prefixTextColor,
            com.dorlara.video.musicplayer.R.attr.shapeAppearance,
            com.dorlara.video.musicplayer.R.attr.shapeAppearanceOverlay,
            com.dorlara.video.musicplayer.R.attr.startIconCheckable,
            com.dorlara.video.musicplayer.R.attr.startIconContentDescription,
            com.dorlara.video.musicplayer.R.attr.startIconDrawable,
            com.dorlara.video.musicplayer.R.attr.startIconTint,
            com.dorlara.video.musicplayer.R.attr.startIconTintMode,
            com.dorlara.video.musicplayer.R.attr.suffixText,
            com.dorlara.video.musicplayer.R.attr.suffixTextAppearance,
            com.dorlara.video.musicplayer.R.attr.suffixTextColor};
    public static final int[] themeEnforcementAttrs = {android.R.attr.textAppearance,
            com.karumi.dexter.R.attr.enforceMaterialTheme,
            com.karumi.dexter.R.attr.enforceTextAppearance};
    public static final int[] swipeRefreshLayoutAttrs = {
            com.dorlara.video.musicplayer.R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};

    // An MPEG audio frame header starts with 11 set sync bits
    public static boolean isMpegFrameSync(int word) {
        // The mask -2097152 has bits 31 through 21 set, so the test passes only when all eleven of
        // those bits are one. The rest of the word is ignored here.
        return (word & -2097152) == -2097152;
    }

    /**
     * Returns the frame size for a header word, or -1 when the sync, version, layer, bitrate or
     * sample-rate field holds a value the tables cannot serve. The version sits in bits 20..19 (3
     * = MPEG-1, 2 = MPEG-2, 0 = MPEG-2.5, 1 reserved) and the layer in bits 18..17 (3 = Layer I, 2
     * = Layer II, 1 = Layer III, 0 reserved). The bitrate index is in bits 15..12, the sample-rate
     * index in bits 11..10, and the padding bit is bit 9.
     */
    public static int getMpegFrameSize(int word) {
        if (!isMpegFrameSync(word)) {
            return -1;
        }

        int versionBits = (word >>> 19) & 3;
        // Version bits 1 are reserved in the MPEG audio header, so no table applies.
        if (versionBits == 1) {
            return -1;
        }

        int layerIndex = (word >>> 17) & 3;
        if (layerIndex == 0) {
            return -1;
        }

        int bitrateIndex = (word >>> 12) & 15;
        // Index 0 marks a free-format bitrate and 15 is invalid. Neither has a table entry, and
        // every table lookup below subtracts 1 from the index.
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }

        int sampleRateIndex = (word >>> 10) & 3;
        // Sample-rate index 3 is reserved, and mpegSampleRates holds only three entries.
        if (sampleRateIndex == 3) {
            return -1;
        }

        // Example: index 0 with version bits 2 gives 44100 / 2 = 22050 Hz, and with version bits 0
        // it gives 11025 Hz. Version bits 3 keep the table value.
        int sampleRate = mpegSampleRates[sampleRateIndex];
        if (versionBits == 2) {
            sampleRate /= 2;
        } else if (versionBits == 0) {
            sampleRate /= 4;
        }
        int padding = (word >>> 9) & 1;
        if (layerIndex == 3) {
            int bitrate = (versionBits == 3 ? mpegL1BitRates : mpegL2BitRates)[bitrateIndex - 1];
            return (bitrate * 12 / sampleRate + padding) * 4;
        }

        // For Layers II and III, MPEG-1 picks a table per layer and every other version uses
        // mpegL3BitRatesV2. Example: header 0xFFFB9000 has version bits 3, layerIndex 1,
        // bitrateIndex 9 and sample-rate index 0. That gives a bitrate of mpegL3BitRatesV1[8] =
        // 128000 at 44100 Hz with padding 0.
        int bitrate;
        if (versionBits == 3) {
            if (layerIndex == 2) {
                bitrate = mpegL2BitRatesV1[bitrateIndex - 1];
            } else {
                bitrate = mpegL3BitRatesV1[bitrateIndex - 1];
            }
        } else {
            bitrate = mpegL3BitRatesV2[bitrateIndex - 1];
        }

        // MPEG-1 passes the coefficient 144 for both Layer II and Layer III. Other versions pass
        // 72 for layerIndex 1 and 144 for layerIndex 2. Bitrate, sample rate and padding go along
        // in each call.
        if (versionBits == 3) {
            return d3.r_2.d(bitrate, 144, sampleRate, padding);
        }
        int divisor = layerIndex == 1 ? 72 : 144;
        return d3.r_2.d(divisor, bitrate, sampleRate, padding);
    }

    public static int getMpegSamplesPerFrame(int word) {
        if (!isMpegFrameSync(word)) {
            return -1;
        }

        int versionBits = (word >>> 19) & 3;
        if (versionBits == 1) {
            return -1;
        }

        int layerIndex = (word >>> 17) & 3;
        if (layerIndex == 0) {
            return -1;
        }

        int bitrateIndex = (word >>> 12) & 15;
        if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = (word >>> 10) & 3;
            return sampleRateIndex == 3 ? -1 :
                    (layerIndex == 3 ? 384 :
                            (layerIndex == 2 ? 1152 : (versionBits == 3 ? 1152 : 576)));
        } else {
            return -1;
        }
    }

    /**
     * Picks a power-of-two table size for cap entries. Start from the largest power of two not
     * above max(cap, 2), and double it when that number exceeds it by more than the truncated 1.2
     * factor. Example: cap 10 gives highestOneBit 8 and (int)(8 * 1.2) = 9, and 10 > 9, so the
     * result is 16. Cap 9 stays at 8. Cap 0, 1 or 2 gives 2.
     */
    public static int tableSizeFor(int cap) {
        int n = Math.max(cap, 2);
        int tableSize = Integer.highestOneBit(n);
        // Doubling 1 << 30 overflows to a negative int, so that case returns 1073741824 (1 << 30),
        // the largest positive power of two an int holds.
        return n > (int)(tableSize * 1.2) ? (tableSize << 1 > 0 ? tableSize << 1 : 1073741824) : tableSize;
    }

    /**
     * Counts encoded UTF-8 bytes, not chars: "é" gives 2 and a surrogate pair gives 4, and null
     * gives 0. Every Java platform must support UTF-8, so the catch branch is not expected to run.
     */
    public static int utf8Length(String value) {
        if (value != null) {
            try {
                return value.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException exception) {
                throw new RuntimeException();
            }
        }
        return 0;
    }

    /**
     * Null in gives null out. Otherwise the result is a new UTF-8 byte array. The Error branch
     * stands for the same charset lookup that the platform guarantees.
     */
    public static byte[] toUtf8Bytes(String value) {
        try {
            if (value != null)
                return value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException exception) {
            throw new Error(exception);
        }
        return null;
    }

    /**
     * Null in gives null out. Otherwise the bytes are decoded as UTF-8 by the String constructor.
     */
    public static String toUtf8String(byte[] bytes) {
        try {
            if (bytes != null)
                return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new Error(e);
        }
        return null;
    }

    /**
     * Tries three layouts in order and stops at the first key that is present and not JSON null.
     * The order is caption.text, then the text of the first node under
     * edge_media_to_caption.edges, then the plain accessibility_caption string. isNull is true for
     * both a missing key and an explicit null. If a chosen branch fails partway, for example
     * caption exists but lacks text, the exception is swallowed, later layouts are not tried, and
     * "" is returned.
     */
    public static String parseCaption(JSONObject item) {
        String captionText = "";
        try {
            if (!item.isNull("caption")) {
                JSONObject captionObject = item.getJSONObject("caption");
                captionText = captionObject.getString("text");
            } else if (!item.isNull("edge_media_to_caption")) {
                JSONObject edgeToCaption = item.getJSONObject("edge_media_to_caption");
                if (!edgeToCaption.isNull("edges")) {
                    JSONArray edges = edgeToCaption.getJSONArray("edges");
                    if (edges.length() > 0) {
                        captionText = edges.getJSONObject(0).getJSONObject("node").getString("text");
                    }
                }
            } else if (!item.isNull("accessibility_caption")) {
                captionText = item.getString("accessibility_caption");
            }
        } catch (Exception e) {
        }
        return captionText;
    }

    /**
     * Returns the first usable image URL: display_url, else the first candidate in
     * image_versions2, else the first candidate of the first carousel_media entry's
     * image_versions2. As in parseCaption, only the first present key is followed. A read failure
     * or an empty candidates or carousel array leaves the result as "".
     */
    public static String parseImageUrl(JSONObject item) {
        String imageUrl = "";
        try {
            if (!item.isNull("display_url")) {
                imageUrl = item.getString("display_url");
            } else if (!item.isNull("image_versions2")) {
                JSONArray candidates = item.getJSONObject("image_versions2").getJSONArray("candidates");
                if (candidates.length() > 0) {
                    imageUrl = candidates.getJSONObject(0).getString("url");
                }
            } else if (!item.isNull("carousel_media")) {
                JSONArray carouselMedia = item.getJSONArray("carousel_media");
                if (carouselMedia.length() > 0) {
                    JSONArray candidates = carouselMedia.getJSONObject(0).getJSONObject("image_versions2").getJSONArray("candidates");
                    if (candidates.length() > 0) {
                        imageUrl = candidates.getJSONObject(0).getString("url");
                    }
                }
            } else if (!item.isNull("image_versions2")) {
                JSONArray candidates = item.getJSONObject("image_versions2").getJSONArray("candidates");
                if (candidates.length() > 0) {
                    imageUrl = candidates.getJSONObject(0).getString("url");
                }
            }
        } catch (Exception e) {
        }
        return imageUrl;
    }

    /**
     * Android's JSONObject.getString coerces a numeric id, so 123 comes back as "123". A missing
     * or null id gives "".
     */
    public static String parseId(JSONObject item) {
        String id = "";
        try {
            if (!item.isNull("id")) {
                id = item.getString("id");
            }
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * code wins over shortcode when both are present. If neither is present the result is "".
     */
    public static String parseShortcode(JSONObject item) {
        String shortcode = "";
        try {
            if (!item.isNull("code")) {
                shortcode = item.getString("code");
            } else if (!item.isNull("shortcode")) {
                shortcode = item.getString("shortcode");
            }
        } catch (Exception e) {
        }
        return shortcode;
    }

    /**
     * media_type is checked first and decides when it reads as an int: 2 means video, and any
     * other number means not video even if is_video is true. is_video decides only when media_type
     * is absent, null or not readable as an int. With neither key the result is false.
     */
    public static boolean isVideoMedia(JSONObject item) {
        if (!item.isNull("media_type")) {
            try {
                return item.getInt("media_type") == 2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!item.isNull("is_video")) {
            try {
                return item.getBoolean("is_video");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Unlike parseId, a failed read prints its stack trace before "" is returned. parseFullName
     * and parseProfilePicUrl follow the same pattern for full_name and profile_pic_url.
     */
    public static String parseUsername(JSONObject item) {
        String username = "";
        try {
            if (!item.isNull("username")) {
                username = item.getString("username");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return username;
    }

    public static String parseFullName(JSONObject item) {
        String fullName = "";
        try {
            if (!item.isNull("full_name")) {
                fullName = item.getString("full_name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullName;
    }

    public static String parseProfilePicUrl(JSONObject item) {
        String profilePicUrl = "";
        try {
            if (!item.isNull("profile_pic_url")) {
                profilePicUrl = item.getString("profile_pic_url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return profilePicUrl;
    }

    /**
     * Builds one MediaItem per child, with the boolean marking video. Layouts are tried in this
     * order: carousel_media, where each child's first image candidate gives the URL and media_type
     * 2 means video; then edge_sidecar_to_children edges, where each node's display_url is used
     * and isVideoMedia decides. Last comes a single item from image_versions2 or display_url, and
     * that single item is always marked false.
     */
    public static List<MediaItem> parseMediaItems(JSONObject item, String shortcode) {
        List<MediaItem> mediaItems = new ArrayList<>();
        try {
            if (!item.isNull("carousel_media")) {
                JSONArray carousel = item.getJSONArray("carousel_media");
                if (carousel.length() > 0) {
                    // Each carousel child must have id, media_type and image_versions2.candidates.
                    // If one is missing the read throws, the outer catch ends parsing, and the
                    // items gathered so far are returned. A child whose candidates array is empty
                    // is skipped without stopping the loop.
                    for (int j = 0; j < carousel.length(); j++) {
                        JSONObject node = carousel.getJSONObject(j);
                        MediaItem mediaItem;
                        node.getString("id");
                        int mediaType = node.getInt("media_type");
                        JSONArray candidates = node.getJSONObject("image_versions2").getJSONArray("candidates");
                        if (candidates.length() > 0) {
                            if (mediaType == 2) {
                                mediaItem = new MediaItem(true, candidates.getJSONObject(0).getString("url"));
                            } else {
                                mediaItem = new MediaItem(false, candidates.getJSONObject(0).getString("url"));
                            }
                            mediaItems.add(mediaItem);
                        }
                    }
                }
            } else if (!item.isNull("edge_sidecar_to_children")) {
                JSONArray edges = item.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                if (edges.length() > 0) {
                    // Each edge needs a node holding display_url. The first edge that lacks either
                    // ends the loop the same way, and earlier items are kept.
                    for (int j = 0; j < edges.length(); j++) {
                        JSONObject node = edges.getJSONObject(j).getJSONObject("node");
                        MediaItem mediaItem;
                        parseShortcode(node);
                        if (isVideoMedia(node)) {
                            parseShortcode(node);
                            mediaItem = new MediaItem(true, node.getString("display_url"));
                        } else {
                            parseShortcode(node);
                            mediaItem = new MediaItem(false, node.getString("display_url"));
                        }
                        mediaItems.add(mediaItem);
                    }
                }
            } else if (!item.isNull("image_versions2")) {
                parseId(item);
                JSONArray candidates = item.getJSONObject("image_versions2").getJSONArray("candidates");
                if (candidates.length() > 0) {
                    mediaItems.add(new MediaItem(false, candidates.getJSONObject(0).getString("url")));
                }
            } else if (!item.isNull("display_url")) {
                parseId(item);
                mediaItems.add(new MediaItem(false, item.getString("display_url")));
            }
        } catch (Exception e) {
        }
        return mediaItems;
    }

    /**
     * Yields at most one video item. Its URL is that of the first video_versions entry, or else
     * the item's own video_url, and the item is tagged with the given shortcode. The entry or the
     * item must also carry an id, because getString throws without one, and since the add comes
     * last the list then comes back empty.
     */
    public static List<MediaItem> parseVideoVersions(JSONObject item, String bufferId, String shortcode) {
        List<MediaItem> videoFiles = new ArrayList<>();
        try {
            if (!item.isNull("video_versions")) {
                JSONArray videoArray = item.getJSONArray("video_versions");
                if (videoArray.length() > 0) {
                    JSONObject videoInfo = videoArray.getJSONObject(0);
                    videoInfo.getString("id");
                    String videoUrl = videoInfo.getString("url");
                    MediaItem mediaItem = new MediaItem(true, videoUrl);
                    mediaItem.shortcode = shortcode;
                    videoFiles.add(mediaItem);
                }
            } else if (!item.isNull("video_url")) {
                item.getString("id");
                String videoUrl = item.getString("video_url");
                MediaItem mediaItem = new MediaItem(true, videoUrl);
                mediaItem.shortcode = shortcode;
                videoFiles.add(mediaItem);
            }
        } catch (Exception e) {
        }
        return videoFiles;
    }

    /**
     * An empty list gives wh.m_2.a, and one element gives an immutable singleton list. Two or more
     * return the same list object, which stays shared with the caller and as mutable as it was.
     */
    public static final List optimizeReadOnlyList(List list) {
        switch (list.size()) {
            case 0:
                return wh.m_2.a;
            case 1:
                return singletonList2(list.get(0));
            default:
                return list;
        }
    }

    /**
     * Wraps one element, which may itself be null, in an immutable list. Calling set, add or
     * remove on the result throws UnsupportedOperationException.
     */
    public static final List singletonList2(Object element) {
        List list = Collections.singletonList(element);
        checks.Preconditions.checkExpressionNotNull(list, "singletonList(element)");
        return list;
    }

    /**
     * Takes the user data from the user object, else from owner, else treats the item itself as
     * the user. Only username and fullName are copied into the new FileNameInfo.
     */
    public static FileNameInfo parseUser(JSONObject item) {
        FileNameInfo user = new FileNameInfo();
        try {
            if (!item.isNull("user")) {
                JSONObject userObject = item.getJSONObject("user");
                // A pk that cannot be read as a long is caught right here, so parsing continues
                // with the names.
                if (!userObject.isNull("pk")) {
                    try {
                        userObject.getLong("pk");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                user.username = parseUsername(userObject);
                user.fullName = parseFullName(userObject);
                parseProfilePicUrl(userObject);
            } else if (!item.isNull("owner")) {
                JSONObject owner = item.getJSONObject("owner");
                // An owner id that is not a numeric string makes Long.parseLong throw
                // NumberFormatException. Only the outer catch handles it, so username and fullName
                // then keep whatever values FileNameInfo starts with.
                if (!owner.isNull("id")) {
                    Long.parseLong(owner.getString("id"));
                }
                user.username = parseUsername(owner);
                user.fullName = parseFullName(owner);
                parseProfilePicUrl(owner);
            } else {
                if (!item.isNull("pk")) {
                    try {
                        item.getLong("pk");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                user.username = parseUsername(item);
                user.fullName = parseFullName(item);
                parseProfilePicUrl(item);
            }
        } catch (Exception e) {
        }
        return user;
    }

    /**
     * An empty list gives -1, so a loop from 0 up to and including lastIndex runs zero times.
     */
    public static final int lastIndex(List list) {
        checks.Preconditions.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * A null value passes. Otherwise networkResponse, cacheResponse and priorResponse must each be
     * null, and the exception message names fieldName with the offending part.
     */
    public static final void checkResponseFields(String fieldName, okhttp.Response value) {
        if (value != null) {
            // The three parts are checked in the order network, cache, prior, so the first
            // non-null one decides which message is thrown.
            if (!(value.networkResponse == null)) {
                throw new IllegalArgumentException(a0.e_2.a(fieldName, ".networkResponse != null").toString());
            }
            if (!(value.cacheResponse == null)) {
                throw new IllegalArgumentException(a0.e_2.a(fieldName, ".cacheResponse != null").toString());
            }
            if (!(value.priorResponse == null)) {
                throw new IllegalArgumentException(a0.e_2.a(fieldName, ".priorResponse != null").toString());
            }
        }
    }

    /**
     * Returns the default obj for a missing key or a key mapped to null. Otherwise it returns the
     * stored value if its class is clazz or a subclass of it. Example: a stored Long passes with
     * clazz Number, but with clazz String it throws IllegalStateException naming the key and both
     * class names.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class clazz, Object obj) {
        Object value = bundle.get(key);
        if (value == null) {
            return obj;
        }
        if (clazz.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Reads a system property as a base-10 long within [minValue, maxValue]. A missing or
     * unreadable property returns defaultValue without a range check. A set value that is not a
     * plain, optionally signed decimal, or that falls outside the range, throws
     * IllegalStateException naming the key.
     */
    public static final long getLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        String property = getSystemProperty(key);
        if (property == null) {
            return defaultValue;
        }
        CharsKt.checkRadix(10);
        Long parsed = null;
        int length = property.length();
        // Digits are accumulated as a negative number so that Long.MIN_VALUE can be represented
        parse:
        if (length != 0) {
            char first = property.charAt(0);
            long limit = -Long.MAX_VALUE;
            boolean negative;
            int start;
            // A first char below '0' (48) must be a sign followed by at least one more char. A
            // lone "+" or "-", or any other leading symbol, leaves parsed null and leads to the
            // unrecognized-value error, and an empty string takes the same path. A space is such a
            // symbol, so " 5" is rejected.
            if (checks.Preconditions.compare(first, 48) < 0) {
                if (length == 1) {
                    break parse;
                }
                if (first == '-') {
                    negative = true;
                    // A negative number may reach Long.MIN_VALUE, one step past the positive
                    // bound, which is kept as -Long.MAX_VALUE.
                    limit = Long.MIN_VALUE;
                } else if (first == '+') {
                    negative = false;
                } else {
                    break parse;
                }
                start = 1;
            } else {
                negative = false;
                start = 0;
            }
            // Long.MIN_VALUE / 36
            long limitForMaxRadix = -256204778801521550L;
            long limitBeforeMul = limitForMaxRadix;
            long result = 0L;
            for (int i = start; i < length; i++) {
                int digit = Character.digit((int) property.charAt(i), 10);
                // Character.digit also maps non-ASCII decimal digits, such as Arabic-Indic ones,
                // to 0..9. A letter or a decimal point ends parsing as unrecognized.
                if (digit < 0) {
                    break parse;
                }
                // A cheap first gate: while result stays above Long.MIN_VALUE / 36, multiplying by
                // 10 cannot overflow. Once result passes that gate, the bound is tightened once to
                // limit / 10. Passing that bound as well means the next multiply would overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        break parse;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break parse;
                    }
                }
                // Trace for "9223372036854775808": after 18 digits result is -922337203685477580,
                // equal to limit / 10, so it passes. Then result * 10 = -9223372036854775800 is
                // below limit + 8 = -9223372036854775799, so parsing stops. With a leading '-' the
                // limit is Long.MIN_VALUE, the same check passes, and the value ends at
                // Long.MIN_VALUE.
                result *= 10;
                if (result < limit + digit) {
                    break parse;
                }
                result -= digit;
            }
            // result is never positive here, so a positive input is negated back. For example,
            // "12" accumulates to -12 and yields 12.
            parsed = negative ? result : -result;
        }

        if (parsed != null) {
            long value = parsed;
            // Both bounds are inclusive: with range 1..10, both 1 and 10 pass and 0 throws.
            if (minValue <= value && value <= maxValue) {
                return value;
            }
            throw new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
        }
        throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + property + '\'').toString());

    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Bit 4 of mask replaces minValue with 1, and bit 8 replaces maxValue with Integer.MAX_VALUE,
     * before delegating to the long version. Example: mask 12 checks the range 1..2147483647
     * whatever minValue and maxValue are. The cast back to int is lossless, because every checked
     * bound and the default are ints.
     */
    public static int getIntProperty(String key, int defaultValue, int minValue, int maxValue, int mask) {
        return (int) getLongProperty(key, defaultValue, (mask & 4) != 0 ? 1 : (long) minValue, (mask & 8) != 0 ? 2147483647L : (long) maxValue);
    }

    /**
     * A shorthand whose range is 1..Long.MAX_VALUE, so a set property of 0 or any negative number
     * throws.
     */
    public static long getLongProperty(String key, long defaultValue) {
        return getLongProperty(key, defaultValue, 1, Long.MAX_VALUE);
    }


    /**
     * Boolean.parseBoolean is true only for "true" in any case. Any other set value, such as "1"
     * or "yes", gives false rather than defaultValue.
     */
    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        String property = getSystemProperty(key);
        return property != null ? Boolean.parseBoolean(property) : defaultValue;
    }

    /**
     * A SecurityException from System.getProperty becomes null, which the typed getters treat like
     * an unset property.
     */
    public static final String getSystemProperty(String key) {
        int processorCount = si.o_2.a;
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Builds a copy of response whose body is replaced by an okhttp.UnreadableResponseBody. The
     * new body carries only the original body's content type and length. response.body must be
     * non-null, because both values are read from it.
     */
    public static final okhttp.Response copyResponseWithBody(okhttp.Response response) {
        okhttp.Response.Builder builder = new okhttp.Response.Builder(response);
        builder.body = new okhttp.UnreadableResponseBody(response.body.contentType(), response.body.contentLength());
        return builder.build();
    }

    // Scrambles the bits of a hash code
    public static int hash32(int value) {
        // Both products are computed in long and cast back to int, which keeps the same low 32
        // bits that int multiplication would. Between the two multiplications the word is rotated
        // left by 15.
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }


    /**
     * Renders bytes as the body of a C-style escaped literal. Control values 7..13, the double
     * quote, the single quote and the backslash get named escapes. Printable ASCII 32..126 is
     * written as itself, and every other value becomes a backslash plus three octal digits.
     */
    public static String escapeBytesToString(lf.h_2 bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());

        for(int i = 0; i < bytes.size(); ++i) {
            // b is the value bytes.g(i) returns. Values above 126 and negative values both reach
            // the octal branch.
            int b = bytes.g(i);
            switch(b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char)b);
                    } else {
                        // Non-printable bytes are written as three-digit octal escapes
                        builder.append('\\');
                        // Masking the top digit to 0..3 keeps three digits enough for 0..255.
                        // Example: 200 = 3*64 + 1*8 + 0 gives \310. The signed value -56 yields
                        // the same digits, because only its low 8 bits reach the masks, and 0
                        // gives \000.
                        builder.append((char)((b >>> 6 & 3) + 48));
                        builder.append((char)((b >>> 3 & 7) + 48));
                        builder.append((char)((b & 7) + 48));
                    }
            }
        }

        return builder.toString();
    }

    /**
     * Only states 1 and 2 count; 0, 3 and every other value return false.
     */
    public static final boolean isTerminalState(int state) {
        return state == 1 || state == 2;
    }

    /**
     * Proceeds only when the Boolean from yq.a.e() is true and the global
     * development_settings_enabled setting is nonzero. If reading that setting throws, k70.g(5) is
     * called and the setting is treated as off. j70.c is read while holding the j70.b monitor.
     * Only while it is false is an update built by ba.q0_2 for this context and handed to k.a_2.x
     * with a label, after k70.d receives a message.
     */
    public static void updateAdDebugLogging(Context context) {
        boolean flagEnabled = (Boolean) yq.a.e();
        boolean developmentSettingsOn = false;
        if (flagEnabled) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developmentSettingsOn = true;
                }
            } catch (Exception e) {
                k70.g(5);
            }
        }
        if (!developmentSettingsOn) {
            return;
        }
        boolean isReportingEnabled;
        synchronized (j70.b) {
            isReportingEnabled = j70.c;
        }
        if (!isReportingEnabled) {
            uu1 update = new ba.q0_2(context).b();
            k70.d("Updating ad debug logging enablement.");
            k.a_2.x(update, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Resumes continuation with the outcome held in task's state. The result is built by a0.k_2.D
     * when task.e returns a throwable, and otherwise it is task.f's value for that state. When
     * undispatched is true the continuation must be an si.c_2, or the cast throws
     * ClassCastException. Its inner continuation A then receives the result directly, with the
     * context value for C installed through si.p_2.b for the duration of the call.
     */
    public static final void resumeCoroutine(pi.z_2 task, zh.d_2 continuation, boolean undispatched) {
        Object state = task.h();
        Throwable throwable = task.e(state);
        Object result;
        if (throwable != null) {
            result = a0.k_2.D(throwable);
        } else {
            result = task.f(state);
        }
        if (undispatched) {
            si.c_2 dispatchedContinuation = (si.c_2) continuation;
            zh.d_2 continuation2 = dispatchedContinuation.A;
            Object countOrElement = dispatchedContinuation.C;
            zh.f_2 context = continuation2.getContext();
            Object oldValue = si.p_2.b(context, countOrElement);
            pi.a1_2 undispatchedCompletion;
            // A completion object is created only when si.p_2.b returned something other than
            // si.p_2.a_5. Without one, the finally block always restores oldValue.
            if (oldValue != si.p_2.a_5) {
                undispatchedCompletion = dd.a_2.M(continuation2, context);
            } else {
                undispatchedCompletion = null;
            }
            try {
                dispatchedContinuation.A.c(result);
            } finally {
                // The previous context value is restored in finally, so it is put back even when
                // resuming throws; an undispatched completion that keeps it for later says so.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    si.p_2.a(context, oldValue);
                }
            }
        } else {
            // Dispatched path: the continuation's own c receives the result, and the thread
            // context is left untouched here.
            continuation.c(result);
        }
    }

    /**
     * Only bi.c_2 instances are intercepted; any other continuation is returned unchanged. The
     * context field b must be non-null. If the context has no element under zh.e_2.a_2.a, or that
     * element's R returns null, the continuation itself is cached, so later calls return it
     * without another lookup.
     */
    public static final zh.d_2 intercepted(zh.d_2 continuation) {
        checks.Preconditions.checkNotNullParameter(continuation, "<this>");
        bi.c_2 continuationImpl = continuation instanceof bi.c_2 ? (bi.c_2) continuation : null;
        if (continuationImpl != null) {
            // The intercepted continuation is computed once and cached
            continuation = continuationImpl.c;
            if (continuation == null) {
                zh.f_2 context = continuationImpl.b;
                checks.Preconditions.checkNotNull(context);
                int interceptorKey = zh.e_2.y;
                zh.e_2 interceptor = context.get(zh.e_2.a_2.a);
                if (interceptor == null || (continuation = interceptor.R(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                continuationImpl.c = continuation;
            }
        }
        return continuation;
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets
    public static final String formatMessage(String template, Object... values) {
        Object value;
        String templateString = String.valueOf(template);
        // Arguments are turned into strings first and written back into values, so an array passed
        // in by the caller is changed in place. A null becomes "null". A toString that throws
        // becomes <ClassName@hexIdentityHash threw ExceptionClass> and is logged at WARNING on the
        // named logger.
        for (int i = 0; i < values.length; i++) {
            value = values[i];
            if (value == null) {
                value = "null";
            } else {
                try {
                    value = value.toString();
                } catch (Exception e2) {
                    String classname = value.getClass().getName();
                    String identityHashCode = Integer.toHexString(System.identityHashCode(value));
                    int length = classname.length();
                    int length2 = identityHashCode.length();
                    StringBuilder value2 = new StringBuilder((length + 1) + length2);
                    value2.append(classname).append('@').append(identityHashCode);
                    identityHashCode = value2.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + identityHashCode, e2);
                    classname = e2.getClass().getName();
                    value = "<" + identityHashCode + " threw " + classname + ">";
                }
            }
            values[i] = value;
        }
        // The capacity guess is the template length plus 16 chars per argument; the builder grows
        // past it when needed.
        StringBuilder corporate = new StringBuilder((templateString.length() + (values.length * 16)));

        int templateStart = 0;
        int argIndex = 0;
        // Trace: template "%s-%s" with 1, 2, 3 gives 1-2 [3], and template "a %s b %s" with the
        // single argument 1 gives "a 1 b %s". A null template is treated as the text "null".
        while (argIndex < values.length) {
            int placeholderStart = templateString.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            corporate.append(templateString, templateStart, placeholderStart);
            corporate.append(values[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }

        corporate.append(templateString, templateStart, templateString.length());
        if (argIndex < values.length) {
            corporate.append(" [");
            corporate.append(values[argIndex]);
            for (int i = argIndex + 1; i < values.length; i++) {
                corporate.append(", ");
                corporate.append(values[i]);
            }
            corporate.append(']');
        }
        return corporate.toString();
    }

    /**
     * No arguments give wh.m_2.a. Otherwise the array is wrapped through ArraysKt.asList.
     */
    public static final List listOf(Object... elements) {
        checks.Preconditions.checkNotNullParameter(elements, "elements");
        return elements.length > 0 ? ArraysKt.asList(elements) : wh.m_2.a;
    }

    public static boolean isNullOrEmpty(String data) {
        int platformMarker = yc.d_2.a;
        return data == null || data.isEmpty();
    }

    /**
     * A null array behaves like an empty one and returns false. Intrinsics.areEqual compares
     * null-safely, so a null element matches a null entry.
     */
    public static boolean arrayContains(Object[] array, Object element) {
        int length = array != null ? array.length : 0;
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(array[i], element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * -1 means not set, the same value the MPEG header helpers return on rejection. An unknown
     * value therefore leaves the key absent instead of storing -1.
     */
    public static void maybeSetInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }

    /**
     * Each field is printed as two uppercase hex digits. Example: profile 100, constraints 0 and
     * level 40 give avc1.640028. A value above 255 prints more than two digits.
     */
    public static String avcCodecString(int profile, int constraints, int level) {
        return String.format("avc1.%02X%02X%02X", profile, constraints, level);
    }

    /**
     * profileSpace must be 0..3, since it indexes hevcProfileLetters. constraintBytes needs at
     * least six entries, because the trim loop starts at index 5. The tier prints as H when
     * highTier is true and as L otherwise.
     */
    public static String hevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder decoder = new StringBuilder(t51.f("hvc1.%s%d.%X.%c%d", hevcProfileLetters[profileSpace],
                profileIdc, compatibilityFlags, highTier ? 'H' : 'L', levelIdc));
        // Trailing zero constraint bytes are omitted
        int length = 6;
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        // Example: constraint bytes {0x90, 0, 0, 0, 0, 0} trim to length 1 and append .90, while
        // six zeros append nothing. Entries past the sixth are never read.
        for (int i = 0; i < length; i++) {
            decoder.append(String.format(".%02X", constraintBytes[i]));
        }
        return decoder.toString();
    }

    /**
     * Stores under the key "value". A Double or a Long keeps its type, and everything else,
     * Integer and Boolean included, is stored as its toString text. value must be non-null, since
     * the last branch calls toString on it.
     */
    public static void putValueBundle(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    @Override
    public Object zza_5() {
        lb.z1 flagState = lb.a2_2.b;
        return gb.ga_2.b.zza().h();
    }

    /**
     * Ignores its input and always yields Boolean.TRUE through Tasks.forResult.
     */
    @Override
    public Task then(Object obj) {
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public Object c(h3.b_2 reader, float scale) throws ri_2 {
        // The product is a float, autoboxed to Float as the Object result. With scale 1, the value
        // from g3.n_2.d(reader) passes through unchanged.
        return g3.n_2.d(reader) * scale;
    }

    // Prefers software codecs and penalizes a known raw audio decoder on older platforms
    @Override
    public int d(Object obj) {
        // Scores a cg2 by its name field a. Names starting with OMX.google or c2.android score 1,
        // and the named decoder scores -1 only while t51.a is below 26. Every other name scores 0,
        // and the prefix check runs first.
        cg2 codecInfo = (cg2) obj;
        Pattern pattern = pg2.a;
        String name = codecInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        if (t51.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    @Override
    public void d_4(Object obj) {
        ((hm0) obj).n();
    }

    @Override
    public void e() {
    }

    @Override
    public Object construct() {
        // Returns a new empty ArrayDeque on every call, so no two callers share a deque.
        return new ArrayDeque<>();
    }
}
