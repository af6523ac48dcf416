/*
 * Shows one theme preview page with a label, an image sized to half the screen, and a scale
 * applied to its carousel container. The position and scale arrive as fragment arguments set by
 * ThemePagerAdapter.getItem. The screen size is read in onCreate, which the fragment lifecycle
 * runs before onCreateView.
 */
package theme;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.Theme.CarouselLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class ThemeFragment extends Fragment {
    public static final int INITIAL_POSITION = 0;
    public int screenHeight;
    public int screenWidth;
    /**
     * The position argument indexes this array, so it must be between 0 and 11.
     */
    public int[] themeDrawables = {R.drawable.theme0, R.drawable.theme1, R.drawable.theme2, R.drawable.theme3, R.drawable.theme4, R.drawable.theme5, R.drawable.theme6, R.drawable.theme7, R.drawable.theme8, R.drawable.theme9, R.drawable.theme10, R.drawable.theme11};

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without a container the fragment shows no view.
        if (viewGroup == null) {
            return null;
        }
        int position = getArguments().getInt("position");
        float scale = getArguments().getFloat("scale");
        // The image is half the screen in each dimension. The sizes are filled in by onCreate; until then
        // they are 0 and the image gets no size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.screenWidth / 2, this.screenHeight / 2);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragment_item, viewGroup, false);
        TextView textView = linearLayout.findViewById(R.id.text);
        CarouselLinearLayout carouselLinearLayout = linearLayout.findViewById(R.id.root_container);
        ShapeableImageView shapeableImageView = linearLayout.findViewById(R.id.pagerImg);
        // Position 0 is labeled "Default", and the others read "Theme 3" and so on.
        textView.setText(position == 0 ? "Default" : "Theme " + position);
        shapeableImageView.setLayoutParams(layoutParams);
        shapeableImageView.setImageResource(this.themeDrawables[position]);
        shapeableImageView.setOnClickListener(new ThemeItemClickListener());
        // The adapter sets this to 1.1 for the selected theme and 0.7 for the others, matching the
        // resting sizes used while scrolling.
        carouselLinearLayout.setScaleBoth(scale);
        return linearLayout;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills in the pixel size of the default display for the half-screen image.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
    }
}
