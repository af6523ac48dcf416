package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Subclasses must supply initViews. clearViews is an optional hook that runs after onDestroyView.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    // Applies the bottom sheet theme and starts out non-cancelable.
    @Override
   public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.dorlara.video.musicplayer.R.style.CustomBottomSheetDialogTheme);
        setCancelable(false);
    }
    @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before the layout is inflated, so it cannot look up views from this
        // layout.
        initViews();
        return inflater.inflate(com.dorlara.video.musicplayer.R.layout.menu_option_dialog, container, false);
    }
    @Override
   public void onDestroyView() {
        super.onDestroyView();
        // The hook runs after the base onDestroyView has finished.
        clearViews();
    }

    public abstract void initViews();

    public void clearViews() {
    }
}
