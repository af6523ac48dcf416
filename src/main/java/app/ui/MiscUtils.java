/*
 * Collects unrelated static helpers and a singleton that implements several callback interfaces
 * with fixed, minimal behavior. The helpers call methods on script objects, compute a modular
 * rolling hash over word windows, keep a bounded priority queue of shingle candidates, blend
 * colors in linear light, and write fixed-point, unsigned and text fields into a ByteBuffer. The
 * hash methods share the modulus P and the multiplier REHASH. decrementDepth lowers the shared
 * depth counter but never takes it below zero.
 */
package app.ui;

import app.parser.ShingleCandidate;
import app.parser.MediaParser;
import app.parser.ErrorLog;
import app.parser.ScriptContext;
import app.parser.StringHasher;

import android.view.View;

import checks.Preconditions;

import com.karumi.dexter.R;

import lifecycle.LifecycleHost;
import lifecycle.LifecycleCallback;

import app.http.CacheDelegate;
import app.http.Diagnostics;
import app.http.HttpResponseReader;

import script.ConfigFlags;
import script.ScriptObject;
import script.ScriptValue;
import script.StringValue;
import script.ArgChecks;
import script.ScriptFunction;

import jsonsupport.InstanceFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.PriorityQueue;

import flags.FlagDefaults;
import flags.FlagValueSupplier;
import flags.FlagSet;

import web.CookieStorage;
import web.WebUrl;

import interp.Interpolation;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The interface methods give fixed answers: cookies are checked but not kept, callbacks start at
 * once, and the factory and the supplier produce fresh values on each call.
 */
public final class MiscUtils implements CookieStorage, InstanceFactory, LifecycleHost, FlagValueSupplier {
	public static final MiscUtils INSTANCE = new MiscUtils();

	/**
	 * instance must be a StringValue naming the method. An existing property must be a
	 * ScriptFunction and receives context and list unchanged. A missing name other than
	 * hasOwnProperty throws IllegalArgumentException.
	 */
	public static ScriptValue callProperty(ScriptObject interpreter, ScriptValue instance, ScriptContext context, List<ScriptValue> list) {
		StringValue iv = (StringValue)instance;
		if (interpreter.hasProperty(iv.value)) {
			ScriptValue prop = interpreter.getProperty(iv.value);
			if (!(prop instanceof ScriptFunction)) {
				throw new IllegalArgumentException(String.format("%s is not a function", iv.value));
			}
			return ((ScriptFunction)prop).call(context, list);
		}
		if (!"hasOwnProperty".equals(iv.value)) {
			throw new IllegalArgumentException(String.format("Object has no function %s", iv.value));
		}
		ArgChecks.checkArgCount("hasOwnProperty", 1, list);
		// The argument is evaluated through context before its string is taken, and list must be
		// an ArrayList or the cast fails.
		String pn = context.evaluate(((ArrayList<ScriptValue>)list).get(0)).asString();
		return interpreter.hasProperty(pn) ? ScriptValue.TRUE : ScriptValue.FALSE;
	}

	@Override
	public Object supply() {
		FlagSet flags = FlagDefaults.INSTANCE;
		return ConfigFlags.SUPPLIER.get().flagValue();
	}

	@Override
	public Object create() {
		return new LinkedHashSet<>();
	}

	@Override
	public void saveCookies(WebUrl url, List httpCookies) {
		Preconditions.checkNotNullParameter(url, "url");
	}

	@Override
	public void loadCookies(WebUrl url) {
		Preconditions.checkNotNullParameter(url, "url");
	}

	@Override
	public void addCallback(LifecycleCallback owner) {
		// The callback starts as soon as it is registered, so this host acts as already started,
		// and nothing keeps a reference to the callback.
		owner.onStart();
	}

	@Override
	public void removeCallback(LifecycleCallback owner) {}

    /**
     * A malformed urlString throws from the URL constructor, and connect errors surface here as
     * IOException. Nothing in this method disconnects the connection.
     */
    public HttpResponseReader fetchUrl(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("GET");
        con.connect();
        return new HttpResponseReader(con);
    }

    /**
     * Extra calls made while depth is already zero are ignored.
     */
    public static void decrementDepth() {
		if (depth > 0) {
			depth--;
		}
	}

	/**
	 * Joins j words from index i with single spaces, and j must be at least 1. Example: words
	 * {a,b,c,d}, i=1, j=2 gives k=3; the loop appends "b " and words[2] then gives "b c".
	 */
	public static String shingle(String[] words, int i, int j) {
		StringBuilder sb = new StringBuilder();
		int k = j + i;
		if (words.length < k) {
			ErrorLog.report("Unable to construct shingle");
			return "";
		}
		while (i < k - 1) {
			sb.append(words[i++]);
			sb.append(' ');
		}
		sb.append(words[k - 1]);
		return sb.toString();
	}

	// Polynomial rolling hash over the first length strings.
	public static long hashStrings(String[] strings, int length) {
		// Each string hash is shifted by Integer.MAX_VALUE and reduced mod P. The running value is
		// multiplied by REHASH at each step, so earlier strings carry higher powers of REHASH.
		// strings[0] is read even when length is zero.
		long hash = (StringHasher.hash(strings[0]) + (long) Integer.MAX_VALUE) % P;
        for (int i = 1; i < length; ++i) {
        	hash = (hash * REHASH % P) + ((StringHasher.hash(strings[i]) + (long) Integer.MAX_VALUE) % P);
        	hash = hash % P;
        }
		return hash;
	}

	/**
	 * Computes base^ex mod P by recursive squaring and needs ex >= 1. Example: modPow(3,5) is odd
	 * and returns 3*modPow(9,2); that call becomes modPow(81,1)=81, giving 243. With operands
	 * below P, each product fits in a long.
	 */
	public static long modPow(long base, int ex) {
        if (ex == 1) {
			return base;
		}
		if ((ex & 1) == 0) {
			long square = (base * base) % P;
			return modPow(square, ex >> 1) % P;
		}
		long square = (base * base) % P;
		return (base * modPow(square, ex >> 1) % P) % P;
	}

	/**
	 * Alpha is interpolated directly. Red, green and blue go to linear light first and back to
	 * sRGB afterwards. Each channel passes through Interpolation.lerp as end, start, f, start, and
	 * the results are rounded and packed as 0xAARRGGBB.
	 */
	public static int blendColors(float f, int startColor, int endColor) {
		if (startColor == endColor) {
			return startColor;
		}
		float origA = ((startColor >> 24) & 255) / 255.0f;
		float origR = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
		float origG = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
		float origB = srgbToLinear((startColor & 255) / 255.0f);
		float endR = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
		float endG = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
		float endB = srgbToLinear((endColor & 255) / 255.0f);
		float a = Interpolation.lerp(((endColor >> 24) & 255) / 255.0f, origA, f, origA);
		float r = Interpolation.lerp(endR, origR, f, origR);
		float g = Interpolation.lerp(endG, origG, f, origG);
		float b = Interpolation.lerp(endB, origB, f, origB);
		float r2 = 255.0f * linearToSrgb(r);
		float g2 = 255.0f * linearToSrgb(g);
		float b2 = 255.0f * linearToSrgb(b);
		return (Math.round(a * 255.0f) << 24) | (Math.round(r2) << 16) | (Math.round(g2) << 8) | Math.round(b2);
	}

	/**
	 * Below the 0.04045 threshold the curve is linear, and above it uses a 2.4 power. Example: 0.5
	 * becomes (0.555/1.055)^2.4, about 0.214.
	 */
	public static float srgbToLinear(float c) {
		if (c <= 0.04045f) {
			return c / 12.92f;
		}
		float d = (c + 0.055f) / 1.055f;
		return (float)Math.pow(d, 2.4000000953674316d);
	}

	public static float linearToSrgb(float c) {
		if (c <= 0.0031308f) {
			return c * 12.92f;
		}
		double pow = Math.pow(c, 0.4166666567325592d);
		return (float)((1.0549999475479126d * pow) - 0.054999999701976776d);
	}

	/**
	 * Lowercasing first makes the scheme and host match regardless of case. matches() requires the
	 * whole string to fit, so nothing may follow the digits.
	 */
	public static boolean isBandcampShowUrl (final String url) { return url.toLowerCase().matches("https?://bandcamp\\.com/\\?show=\\d+"); }

	public static final void setViewTreeSavedStateOwner(View view, SavedStateRegistryOwner owner) {
		Preconditions.checkNotNullParameter(view, "<this>");
		view.setTag(com.dorlara.video.musicplayer.R.id.view_tree_saved_state_registry_owner, owner);
	}

	/**
	 * Scales by 2^30, truncates, and writes the most significant byte first. Example: 1.0 gives
	 * 0x40000000, written 40 00 00 00.
	 */
	public static void putFixed2Dot30(ByteBuffer byteBuffer, double d) {
		int i = (int)(d * 1073741824.0d);
		byteBuffer.put((byte)((-16777216 & i) >> 24));
		byteBuffer.put((byte)((16711680 & i) >> 16));
		byteBuffer.put((byte)((i & 65280) >> 8));
		byteBuffer.put((byte)(i & 255));
	}

	public static void putFixed16Dot16(ByteBuffer byteBuffer, double d) {
		int i = (int)(65536.0d * d);
		byteBuffer.put((byte)((-16777216 & i) >> 24));
		byteBuffer.put((byte)((16711680 & i) >> 16));
		byteBuffer.put((byte)((i & 65280) >> 8));
		byteBuffer.put((byte)(i & 255));
	}

	/**
	 * Example: 1.5 gives 384 = 0x0180, written 01 80.
	 */
	public static void putFixed8Dot8(ByteBuffer byteBuffer, double d) {
		short s = (short)((int)(256.0d * d));
		byteBuffer.put((byte)((65280 & s) >> 8));
		byteBuffer.put((byte)(s & 255));
	}

	// Packs three lowercase letters into 5 bits each.
	public static void putIso639Language(ByteBuffer byteBuffer, String str) {
		if (str.getBytes().length != 3) {
			throw new IllegalArgumentException("\"" + str + "\" language string isn't exactly 3 characters long!");
		}
		int i = 0;
		for (int i2 = 0; i2 < 3; i2++) {
			// Subtracting 96 maps 'a' to 1, and the first letter takes the highest 5 bits.
			// Example: "eng" gives 5<<10 + 14<<5 + 7 = 5575, written 15 C7.
			i += (str.getBytes()[i2] - 96) << ((2 - i2) * 5);
		}
		putUInt16(byteBuffer, i);
	}

	public static void putUInt16(ByteBuffer byteBuffer, int i) {
		byteBuffer.put((byte)((i & 65535 & 65280) >> 8));
		byteBuffer.put((byte)((i & 255) & 255));
	}

	/**
	 * Sends the top 16 of the low 24 bits through putUInt16 and then the low byte. Example:
	 * 0x123456 gives 12 34 56.
	 */
	public static void putUInt24(ByteBuffer byteBuffer, int i) {
		putUInt16(byteBuffer, (i & 16777215) >> 8);
		byteBuffer.put((byte)((i & 255) & 255));
	}

	/**
	 * The top 16 of the low 48 bits go out byte by byte. The low 32 go through putInt, which
	 * follows the buffer's byte order.
	 */
	public static void putUInt48(ByteBuffer byteBuffer, long j) {
		long j2 = j & 281474976710655L;
		putUInt16(byteBuffer, (int) (j2 >> 32));
		byteBuffer.putInt((int) (j2 & 4294967295L));
	}

	public static void putUInt8(ByteBuffer byteBuffer, int i) {
		byteBuffer.put((byte)(i & 255));
	}

	public static void putNullTerminatedText(ByteBuffer byteBuffer, String str) {
		byteBuffer.put(MediaParser.toUtf8Bytes(str));
		byteBuffer.put((byte)0);
	}

	public static void putNullTerminatedString(ByteBuffer byteBuffer, String str) {
		byteBuffer.put(MediaParser.toUtf8Bytes(str));
		byteBuffer.put((byte)0);
	}

	// Keeps at most i entries, skipping candidates that rank below the queue head when full.
	public static void offerBoundedCandidate(int i, long j, String str, int i2, PriorityQueue<ShingleCandidate> priorityQueue) {
		// While the queue holds fewer than i items, any new candidate enters. When the queue is
		// full, a candidate enters only if the head's position and hash are both no greater than
		// i2 and j. Equal candidates are skipped, and an add that exceeds i polls the head.
		// Example: i=2, head at position 3 with hash 10; a candidate at position 5 with hash 12 is
		// added and the head is then removed.
		ShingleCandidate candidate = new ShingleCandidate(j, str, i2);
		if (priorityQueue.size() != i || (priorityQueue.peek().position <= i2 && priorityQueue.peek().hash <= j)) {
			if (!priorityQueue.contains(candidate)) {
				priorityQueue.add(candidate);
				if (priorityQueue.size() > i) {
					priorityQueue.poll();
				}
			}
		}
	}

	// Bytes above -65 are not UTF-8 continuation bytes.
	public static boolean isUtf8LeadByte(byte b) { return b > -65; }

	/**
	 * Reordering any of these arrays changes the index at which each attribute id is found.
	 */
	public static final int[] attrs = new int[] { android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline };

	public static final int[] attrs2 = new int[] { R.attr.keylines, R.attr.statusBarBackground };

	public static final int[] attrs3 = new int[] { android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd };

	public static final int[] ChartAttrs = new int[] { com.dorlara.video.musicplayer.R.attr.chart_axisBorderSpacing, com.dorlara.video.musicplayer.R.attr.chart_axisColor, com.dorlara.video.musicplayer.R.attr.chart_axisThickness, com.dorlara.video.musicplayer.R.attr.chart_axisTopSpacing, com.dorlara.video.musicplayer.R.attr.chart_fontSize, com.dorlara.video.musicplayer.R.attr.chart_labelColor, com.dorlara.video.musicplayer.R.attr.chart_labels, com.dorlara.video.musicplayer.R.attr.chart_shadowColor, com.dorlara.video.musicplayer.R.attr.chart_shadowDx, com.dorlara.video.musicplayer.R.attr.chart_shadowDy, com.dorlara.video.musicplayer.R.attr.chart_shadowRadius, com.dorlara.video.musicplayer.R.attr.chart_typeface };

	public static final int[] lottieAttrs = new int[] {com.dorlara.video.musicplayer.R.attr.lottie_autoPlay, com.dorlara.video.musicplayer.R.attr.lottie_cacheComposition, com.dorlara.video.musicplayer.R.attr.lottie_clipToCompositionBounds, com.dorlara.video.musicplayer.R.attr.lottie_colorFilter, com.dorlara.video.musicplayer.R.attr.lottie_enableMergePathsForKitKatAndAbove, com.dorlara.video.musicplayer.R.attr.lottie_fallbackRes, com.dorlara.video.musicplayer.R.attr.lottie_fileName, com.dorlara.video.musicplayer.R.attr.lottie_ignoreDisabledSystemAnimations, com.dorlara.video.musicplayer.R.attr.lottie_imageAssetsFolder, com.dorlara.video.musicplayer.R.attr.lottie_loop, com.dorlara.video.musicplayer.R.attr.lottie_progress, com.dorlara.video.musicplayer.R.attr.lottie_rawRes, com.dorlara.video.musicplayer.R.attr.lottie_renderMode, com.dorlara.video.musicplayer.R.attr.lottie_repeatCount, com.dorlara.video.musicplayer.R.attr.lottie_repeatMode, com.dorlara.video.musicplayer.R.attr.lottie_speed, com.dorlara.video.musicplayer.R.attr.lottie_url};

	// Modulus and multiplier of the rolling string hash.
	private static long P = 1073807359L;
	private static long REHASH = 16785407L;
	/**
	 * Volatile, so a value one thread writes is visible to other threads.
	 */
	public static volatile Diagnostics cachedEngine;
    public static volatile CacheDelegate cachedReader;
    public static volatile MiscUtils instance;
    public static int depth = 0;
}
