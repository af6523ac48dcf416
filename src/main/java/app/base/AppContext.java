package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen of the app.
 */
public abstract class AppContext extends AppCompatActivity {
}
