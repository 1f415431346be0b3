// Stand-in name from a minified build: androidx.compose.ui.text.font.FontWeight.SemiBold.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final FontWeight labelWeight = FontWeight.Companion.getSemiBold();
}
