// Stand-in for the kotlin-android-extensions synthetic views of layout ab_test__overall_element (plugin removed in Kotlin 2).
package kotlinx.android.synthetic.main.ab_test__overall_element.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calretix.app.weather.R

/**
 * A view without the id throws NullPointerException at these getters, where the plugin's synthetic
 * property gives null.
 */
val View.overAllDayContainer: ConstraintLayout get() = findViewById(R.id.overAllDayContainer)
val View.overAllNightContainer: ConstraintLayout get() = findViewById(R.id.overAllNightContainer)
val View.overAllDayMainValue: TextView get() = findViewById(R.id.overAllDayMainValue)
val View.overAllNightMainValue: TextView get() = findViewById(R.id.overAllNightMainValue)
val View.overAllDaySubValue: TextView get() = findViewById(R.id.overAllDaySubValue)
val View.overAllNightSubValue: TextView get() = findViewById(R.id.overAllNightSubValue)
val View.overAllDayMainValueMinus: View get() = findViewById(R.id.overAllDayMainValueMinus)
val View.overAllNightMainValueMinus: View get() = findViewById(R.id.overAllNightMainValueMinus)
val View.overAllDayMainValueUnit: View get() = findViewById(R.id.overAllDayMainValueUnit)
val View.overAllNightMainValueUnit: View get() = findViewById(R.id.overAllNightMainValueUnit)
val View.overAllDayIcon: ImageView get() = findViewById(R.id.overAllDayIcon)
val View.overAllNightIcon: ImageView get() = findViewById(R.id.overAllNightIcon)
val View.overAllDayWindDirectionIcon: ImageView get() = findViewById(R.id.overAllDayWindDirectionIcon)
val View.overAllNightWindDirectionIcon: ImageView get() = findViewById(R.id.overAllNightWindDirectionIcon)
