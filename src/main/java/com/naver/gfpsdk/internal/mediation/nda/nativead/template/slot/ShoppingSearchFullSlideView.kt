/*
 * Binds a shopping-search ad into a fixed inflated layout and then measures and places the
 * children by hand, scaling one 393dp-wide design to the space it is given. Factory.create picks a
 * LayoutType from whether an installationfee label exists, which fixes the base height. bindAd
 * resets each child, fills the ones whose resources exist, registers them with the GfpNativeAdView
 * and stores the dark-mode flag. measureAllChildrenWithRatio and onLayout then read the texts,
 * visibilities and measured sizes left by the earlier steps, and place the rows from the media
 * downward. buildContentDescription joins the visible texts into one spoken string, turning the
 * inline placeholders into localized words.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.naver.ads.NasLogger
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.ui.CenteredImageSpan
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.ContentDescriptionProvider
import com.naver.gfpsdk.internal.mediation.nda.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 상세 레이아웃 구성
 *
 * ```
 * 기본 사이즈 : 393(width) x 458(height), 설치비 있는 버전 393(width) x 478(height)
 * 좌우 여백 : media 중앙 정렬, 최소 16dp
 * 공통 gap : 12dp, 작은 gap : 4dp, 2dp
 *
 * fullslide_shopping_search_type
 *
 * =====================================
 * 여백    [media] 361 x 368    여백
 * [label] media 위 12dp, 12dp 위치, padding 10dp/6dp + text 14dp
 * gap 12dp
 * [product_name] text 16.5dp
 * gap 2dp
 * [discount_rate] text 16dp | gap 4dp | [price] text 16dp | gap 4dp | [deliveryfee] text 13dp
 * gap 4dp
 * [installationfee] text 13dp
 * gap 4dp (installationfee 없으면 price 아래 6dp)
 * [logo] 20x20 | gap 4dp | [store] text 14~15dp | gap 4dp | [officialbadge] padding 4dp
 *   | gap 6dp | [badge] | gap 4dp | [badge] ...
 * ```
 * fullslide_shopping_search_type (설치비 있는 버전)
 *
 * **選択ロジック**（[Factory.create]）: installationfee の有無で WITH_INSTALLATION_FEE と DEFAULT を切り替え。
 */
class ShoppingSearchFullSlideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSlotView<ShoppingSearchFullSlideView.LayoutType>(context, attrs, defStyleAttr),
    ContentDescriptionProvider {

    /**
     * Sizes here are in dp and become pixels only through toScaledPixels. The key strings are used
     * both to look up label resources and to register extra text views.
     */
    companion object Factory {
        private const val LOG_TAG = "ShoppingSearchFullSlideView"

        // アセット仕様の基準サイズ (dp)
        private const val DEFAULT_BASE_WIDTH_DP = 393f
        /**
         * The two base heights differ by 20dp, the room given to the installation-fee row.
         */
        private const val DEFAULT_BASE_HEIGHT_DP = 458f
        private const val INSTALLATION_FEE_BASE_HEIGHT_DP = 478f

        // media 領域の基準サイズ (dp)
        private const val MEDIA_WIDTH_DP = 361f
        /**
         * 361dp of media in the 393dp base width leaves (393 - 361) / 2 = 16dp on each side, which
         * is the same value as MIN_INSET_DP.
         */
        private const val MEDIA_HEIGHT_DP = 368f

        // 水平余白の最小値 (dp)
        private const val MIN_INSET_DP = 16f

        // テンプレートのキー名
        private const val OFFICIAL_KEY = "official"
        /**
         * Each key is read from the ResolvedAd in bindAd and is also the key under which the
         * matching view is passed to setExtraTextView.
         */
        private const val STAR_KEY = "star"
        private const val STAR_COUNT_KEY = "starcount"
        private const val DELIVERY_FEE_KEY = "deliveryfee"
        private const val INSTALLATION_FEE_KEY = "installationfee"
        private const val PURCHASE_KEY = "purchase"
        private const val REVIEW_KEY = "review"
        private const val ZZIM_KEY = "zzim"
        private const val DISCOUNT_KEY = "discount"
        private const val LABEL_TEXT_KEY = "labeltext"
        private const val NEW_PRODUCT_KEY = "newproduct"

        // インライン text アイコンのフォーマット
        private const val RATING_FORMAT = "{star}%s{dot}%s"
        /**
         * The placeholder prefix ends where '%' starts: index 6 in RATING_FORMAT, past "{star}",
         * and index 7 in DELIVERY_FORMAT, past "{truck}". The measure pass covers those prefixes
         * with image spans, and buildContentDescription swaps them for string resources.
         */
        private const val DELIVERY_FORMAT = "{truck}%s"

        /**
         * The label sits 12dp in from the top and left edges of this view, with 10dp horizontal
         * and 6dp vertical padding around 14dp text.
         */
        private const val LABEL_MARGIN_DP = 12f
        private const val MEDIA_GAP_DP = 12f
        private const val LABEL_PADDING_DP = 6f
        private const val LABEL_HORIZONTAL_PADDING_DP = 10f
        private const val LABEL_TEXT_SIZE_DP = 14f

        private const val ROW_GAP_DP = 2f
        private const val SMALL_GAP_DP = 4f
        private const val STORE_ROW_GAP_DP = 6f

        /**
         * The product row is measured at exactly 23dp. The discount, price and delivery-fee row is
         * 22dp, and the installation-fee row ends at 22dp as well.
         */
        private const val ROW_HEIGHT_DP = 23f
        private const val PRICE_TEXT_SIZE_DP = 16f
        private const val PRICE_ROW_HEIGHT_DP = 22f
        private const val DELIVERY_TEXT_SIZE_DP = 13f

        /**
         * The delivery truck icon is a 16dp square with no vertical offset and a 1dp gap to its
         * right.
         */
        private const val ICON_SIZE_DP = 16f
        private const val NO_OFFSET_DP = 0f
        private const val HAIRLINE_DP = 1f

        /**
         * The store icon is a 20dp square. The store text uses 14dp when storeIconView is visible
         * and 15dp otherwise, with a row height of 20dp or 21dp.
         */
        private const val STORE_ICON_SIZE_DP = 20f
        private const val STORE_ICON_GAP_DP = 4f
        private const val STORE_TEXT_GAP_DP = 4f
        private const val STORE_TEXT_SIZE_DP = 14f
        private const val STORE_TEXT_SIZE_ALT_DP = 15f // store icon 非表示時

        private const val OFFICIAL_BADGE_TEXT_SIZE_DP = 11f
        private const val OFFICIAL_BADGE_HEIGHT_DP = 16f

        /**
         * The star icon is 11dp, shifted by -0.5dp vertically. The dot is 3dp, with a 2dp margin
         * on each side.
         */
        private const val STAR_ICON_SIZE_DP = 11f
        private const val STAR_BASELINE_OFFSET_DP = -0.5f
        private const val DOT_ICON_SIZE_DP = 3f
        private const val DOT_ICON_GAP_DP = 2f

        /**
         * The first auxiliary badge starts 6dp after the official badge, with 4dp between later
         * badges. Badges are 18dp tall with 4dp horizontal padding around 12dp text.
         */
        private const val BADGE_MARGIN_DP = 6f
        private const val BADGE_SPACING_DP = 4f
        private const val BADGE_TEXT_SIZE_DP = 12f
        private const val BADGE_HEIGHT_DP = 18f
        private const val BADGE_PADDING_DP = 4f

        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: ResolvedAd): LayoutType {
            // viewGroup is not read. A missing installationfee label gives the 458dp-tall DEFAULT
            // type, and any other result gives the 478dp WITH_INSTALLATION_FEE type.
            if (resolvedAd.getLabelResource(INSTALLATION_FEE_KEY) == null) {
                return LayoutType.DEFAULT
            }
            return LayoutType.WITH_INSTALLATION_FEE
        }
    }

    /**
     * Supplies the base design size to BaseSlotView through LayoutSpec. Only the height varies
     * between the entries.
     */
    enum class LayoutType(val baseHeightDp: Float) : BaseSlotView.LayoutSpec {
        DEFAULT(DEFAULT_BASE_HEIGHT_DP),
        WITH_INSTALLATION_FEE(INSTALLATION_FEE_BASE_HEIGHT_DP),
        ;

        /**
         * The base width is 393dp for both entries.
         */
        private val baseWidthDp: Float = DEFAULT_BASE_WIDTH_DP

        override fun getBaseHeightInDp(): Float = baseHeightDp
        override fun getBaseWidthInDp(): Float = baseWidthDp
    }

    /**
     * Every view field below is assigned once in init from the inflated layout, and the measure
     * and layout passes address children only through these fields.
     */
    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val labelView: NasTextView
    private val productView: NasTextView
    private val discountView: NasTextView
    private val priceView: NasTextView // body
    private val deliveryFeeView: NasTextView
    private val installationFeeView: NasTextView
    private val storeIconContainer: NasFrameLayout
    private val storeIconView: NasImageView
    private val storeIconDimmedView: View
    private val storeTextView: NasTextView
    private val storeBadgeView: NasTextView
    /**
     * These four badges make up BadgeRow, in the order listed there.
     */
    private val purchaseBadgeView: NasTextView
    private val starBadgeView: NasTextView
    private val reviewBadgeView: NasTextView
    private val saveBadgeView: NasTextView
    private val badgeRow: BadgeRow

    // バインド時に毎回更新される
    private var isDarkMode: Boolean = false

    /**
     * Returns 393dp regardless of which LayoutType is in use.
     */
    override fun getBaseWidthInDp(): Float = DEFAULT_BASE_WIDTH_DP

    /**
     * The layout is inflated with this view as its parent, so the found views are the children
     * that measureChildren and layoutChildren size and place.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__shopping_search_fullslide_view, this)

        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
        labelView = findViewById(R.id.label)
        productView = findViewById(R.id.product)
        discountView = findViewById(R.id.discount)
        priceView = findViewById(R.id.price)
        deliveryFeeView = findViewById(R.id.deliveryfee)
        installationFeeView = findViewById(R.id.installationfee)
        storeIconContainer = findViewById(R.id.store_icon_container)
        storeIconView = findViewById(R.id.store_icon)
        storeIconDimmedView = findViewById(R.id.store_icon_dimmed_view)
        storeTextView = findViewById(R.id.store_text)
        storeBadgeView = findViewById(R.id.store_badge)
        purchaseBadgeView = findViewById(R.id.purchase_badge)
        starBadgeView = findViewById(R.id.star_badge)
        reviewBadgeView = findViewById(R.id.review_badge)
        saveBadgeView = findViewById(R.id.save_badge)
        // BadgeRow is built last because its list reads four badge fields, which must already be
        // assigned when the inner class is constructed.
        badgeRow = BadgeRow()
    }

    /**
     * purchase / star / zzim / review などの補助バッジ
     */
    private inner class BadgeRow {
        /**
         * The list order is the left-to-right order used in layoutBadges and the summing order
         * used in measureBadges.
         */
        val badgeViews: List<NasTextView> =
            listOf(
                purchaseBadgeView,
                starBadgeView, // 星評価と評価数で 1 つのバッジ
                saveBadgeView, // ツイム数
                reviewBadgeView
            )

        /**
         * Returns true as soon as any of the four badges is VISIBLE. Visibility comes from bindAd.
         */
        fun hasVisibleBadge(): Boolean = badgeViews
            .any { view -> view.visibility == VISIBLE }

        /**
         * Returns 0 when no badge is visible, so the store text then has the full remaining width.
         * Otherwise it returns the 6dp margin plus the row width; at density 3 and scale 1, badges
         * 60px and 90px wide give 18 + (60 + 12 + 90) = 180. It also measures every badge, and
         * layoutBadges relies on those measured widths.
         */
        fun calcTotalWidth(scaleFactor: Float): Int =
            if (hasVisibleBadge()) {
                toScaledPixels(BADGE_MARGIN_DP, scaleFactor).toInt() +
                        measureBadges(scaleFactor).width
            } else {
                0
            }

        /**
         * The first visible badge starts at left plus the 6dp margin. Each later one starts at the
         * previous badge's right edge plus the spacing, and each is centered vertically in height
         * by positionBadge.
         */
        fun layoutBadges(scaleFactor: Float, left: Int, top: Int, height: Int) {
            var offset = left + toScaledPixels(BADGE_MARGIN_DP, scaleFactor).toInt()
            val spacing = toScaledPixels(BADGE_SPACING_DP, scaleFactor).toInt()
            badgeViews
                .filter { view -> view.visibility == VISIBLE }
                .forEachIndexed { index, view ->
                    val x = if (index > 0) offset + spacing else offset
                    positionBadge(view, x, top, height)
                    offset = x + view.measuredWidth
                }
        }

        /**
         * Every badge is measured, hidden ones included, but only the visible ones are summed,
         * with one spacing between neighbours. Widths 60 and 90 at a 12px spacing give 162.
         */
        fun measureBadges(scaleFactor: Float): Size {
            badgeViews.forEach { view ->
                view.measureBadge(
                    scaleFactor,
                    BADGE_TEXT_SIZE_DP,
                    BADGE_HEIGHT_DP,
                    BADGE_PADDING_DP
                )
            }
            val visibleBadges = badgeViews.filter { it.visibility == VISIBLE }
            val spacing = toScaledPixels(BADGE_SPACING_DP, scaleFactor).toInt()
            var totalWidth = 0
            visibleBadges.forEachIndexed { index, view ->
                val space = if (index > 0) spacing else 0
                totalWidth += space + view.measuredWidth
            }
            // The height returned is the nominal 18dp badge height, not any badge's measured
            // height.
            val height = toScaledPixels(BADGE_HEIGHT_DP, scaleFactor).toInt()
            return Size(totalWidth, height)
        }
    }

    /**
     * The content width is the view width minus the media inset on both sides. At density 3 and
     * scale 1, a 1179px width and a 1083px media width give an inset of 48 and a content width of
     * 1083. The height is used only as the label's upper bound.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val scaleFactor = computeScaleFactor(width, height)

        val mediaSize = measureMediaSize(scaleFactor)
        val horizontalOffset = calcMediaOffset(scaleFactor, width, mediaSize.width)
        val contentWidth = width - 2 * horizontalOffset

        measureChildren(scaleFactor, contentWidth, height)
    }

    /**
     * The scale factor and media offset are recomputed from the measured size, so the positions
     * match the widths chosen in measureAllChildrenWithRatio. The parameters passed to onLayout
     * are not read.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scaleFactor = computeScaleFactor(measuredWidth, measuredHeight)

        val offset =
            calcMediaOffset(scaleFactor, measuredWidth, mediaContainer.measuredWidth)

        layoutChildren(scaleFactor, offset, 0)
    }

    /**
     * Rows go top-down. x returns to mediaOffset at the start of each row, and y is the previous
     * row's bottom plus a scaled gap, so every position depends on the measured sizes from
     * measureChildren.
     */
    private fun layoutChildren(
        scaleFactor: Float,
        mediaOffset: Int,
        top: Int
    ) {
        var x = mediaOffset

        mediaContainer.layoutAt(x, top)

        val labelMargin = toScaledPixels(LABEL_MARGIN_DP, scaleFactor).toInt()
        // The label's position is not shifted by mediaOffset. It is placed 12dp from this view's
        // own top-left corner, over the media area.
        labelView.layoutAt(labelMargin, labelMargin)

        var y = mediaContainer.bottom + toScaledPixels(MEDIA_GAP_DP, scaleFactor).toInt()

        productView.layoutAt(x, y)

        y = productView.bottom + toScaledPixels(ROW_GAP_DP, scaleFactor).toInt()

        // discount_rate と price の baseline を揃える
        val baselineDiff = discountView.baseline.let { baseline -> priceView.baseline - baseline }

        // Moves the discount down by (price baseline - discount baseline). Baselines of 50 and 48
        // put the discount 2px lower than the price so the two texts line up.
        discountView.layoutAt(x, y + baselineDiff)

        // The price starts at the row's left edge when the discount is hidden or has zero width.
        // Otherwise it starts after the discount plus a 4dp gap.
        x += if (discountView.visibility == VISIBLE && discountView.measuredWidth > 0) {
            discountView.measuredWidth + toScaledPixels(SMALL_GAP_DP, scaleFactor).toInt()
        } else {
            0
        }

        priceView.layoutAt(x, y)

        x += priceView.measuredWidth + toScaledPixels(SMALL_GAP_DP, scaleFactor).toInt()

        deliveryFeeView.layoutAt(x, y)

        // The next row starts 4dp below the price row, back at the media's left edge.
        y = priceView.bottom + toScaledPixels(SMALL_GAP_DP, scaleFactor).toInt()
        x = mediaOffset

        installationFeeView.layoutAt(x, y)

        // When the installation fee is visible, the store row starts 4dp below it. Otherwise it
        // starts 6dp below the price row; with a price bottom of 500 at density 3 and scale 1,
        // that is 518.
        y =
            (if (installationFeeView.visibility == VISIBLE) installationFeeView.bottom to SMALL_GAP_DP else priceView.bottom to STORE_ROW_GAP_DP).let { (bottom, gapDp) -> bottom + toScaledPixels(gapDp, scaleFactor).toInt() }

        storeIconContainer.layoutAt(x, y)

        val storeIconWidth = storeIconContainer.visibleWidth()
        // The 4dp gap after the icon is added only when visibleWidth reports a positive width.
        x += if (storeIconWidth > 0) {
            storeIconWidth + toScaledPixels(
                STORE_ICON_GAP_DP,
                scaleFactor
            ).toInt()
        } else {
            0
        }
        storeTextView.layoutAt(x, y)

        val storeTextWidth = storeTextView.visibleWidth()
        x += if (storeTextWidth > 0) {
            toScaledPixels(STORE_TEXT_GAP_DP, scaleFactor).toInt() + storeTextWidth
        } else {
            0
        }
        // The store text's measured height (20dp or 21dp scaled) is the band in which the official
        // badge and the auxiliary badges are centered.
        val badgeHeight = storeTextView.measuredHeight

        // No extra gap is added here, because the previous step already added the 4dp after the
        // store text. The auxiliary badges then follow the official badge, after their own 6dp
        // margin.
        positionBadge(storeBadgeView, x, y, badgeHeight)

        x += storeBadgeView.visibleWidth()
        badgeRow.layoutBadges(scaleFactor, x, y, badgeHeight)
    }

    /**
     * The order of the steps matters. Discount and delivery fee are measured before the price, so
     * the price gets only the width left over. The official badge and the badge row are measured
     * before the store text, which takes whatever remains.
     */
    private fun measureChildren(scaleFactor: Float, contentWidth: Int, contentHeight: Int) {
        val padding = toScaledPixels(LABEL_HORIZONTAL_PADDING_DP, scaleFactor).toInt()
        val labelPadding = toScaledPixels(LABEL_PADDING_DP, scaleFactor).toInt()

        labelView.apply {
            // The label is bounded only from above by the content width and height, so it keeps
            // its own text width.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaledPixels(LABEL_TEXT_SIZE_DP, scaleFactor))
            setPadding(padding, labelPadding, padding, labelPadding)
            MeasureUtils.measureAtMost(this, contentWidth, contentHeight)
        }

        // The product title uses 16.5dp text, written inline rather than as a constant. It fills
        // the full content width at a fixed 23dp row height.
        val productTextSize = DeviceUtils.dpToPixelsAsFloat(context, 16.5f) * scaleFactor
        val productRowHeight = toScaledPixels(ROW_HEIGHT_DP, scaleFactor).toInt()
        productView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSize)
            MeasureUtils.measureExactly(this, contentWidth, productRowHeight)
        }

        // discount / price / deliveryfee
        val priceTextSize = toScaledPixels(PRICE_TEXT_SIZE_DP, scaleFactor)
        val priceRowHeight = toScaledPixels(PRICE_ROW_HEIGHT_DP, scaleFactor).toInt()

        discountView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
            // The first pass finds the text's own width within the content width. The second pass
            // fixes that width at exactly the shared 22dp row height, so all three views in the
            // row are the same height.
            MeasureUtils.measureAtMost(this, contentWidth, priceRowHeight)
            MeasureUtils.measureExactly(this, measuredWidth, priceRowHeight)
        }

        // By this point bindAd has set the text to DELIVERY_FORMAT's output, for example
        // "{truck}3,000". The truck icon span replaces its first characters before the text is
        // measured.
        deliveryFeeView.apply {
            val iconSize = toScaledPixels(ICON_SIZE_DP, scaleFactor).toInt()
            val iconOffsetY = toScaledPixels(NO_OFFSET_DP, scaleFactor).toInt()
            val iconMargin = toScaledPixels(HAIRLINE_DP, scaleFactor)

            // アイコンを挿入
            SpannableString.valueOf(text).apply {
                // Runs only when the text is at least 7 characters long. For "{truck}3,000"
                // (length 12), the span covers indices 0 to 7, the whole "{truck}" prefix.
                if (length >= DELIVERY_FORMAT.indexOf('%')) setSpan(
                    CenteredImageSpan(
                        context,
                        R.drawable.gfp__ad__icon_delivery_fee,
                        Rect(0, 0, iconSize, iconSize),
                        PointF(0f, iconOffsetY.toFloat()),
                        rightMargin = iconMargin
                    ),
                    0,
                    DELIVERY_FORMAT.indexOf('%'),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.also { setText(it) }

            val deliveryTextSize = toScaledPixels(DELIVERY_TEXT_SIZE_DP, scaleFactor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryTextSize)
            MeasureUtils.measureAtMost(this, contentWidth, priceRowHeight)
            MeasureUtils.measureExactly(this, measuredWidth, priceRowHeight)
        }

        // Reserves room on the price row for each visible discount and delivery fee, plus 4dp
        // each. At density 3 and scale 1, widths 90 and 150 reserve 102 + 162 = 264px, so the
        // price may use at most 1083 - 264 = 819px.
        val spaceList = listOf(
            discountView to toScaledPixels(SMALL_GAP_DP, scaleFactor),
            deliveryFeeView to toScaledPixels(SMALL_GAP_DP, scaleFactor)
        ).filter { (view) ->
            view.visibility == VISIBLE
        }
        val spaceWidth = spaceList.sumOf { (view, space) -> view.measuredWidth + space.toInt() }

        priceView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
            MeasureUtils.measureAtMost(this, contentWidth - spaceWidth, priceRowHeight)
            MeasureUtils.measureExactly(this, measuredWidth, priceRowHeight)
        }

        // installation_fee
        val installationFeeTextSize = toScaledPixels(DELIVERY_TEXT_SIZE_DP, scaleFactor)
        // The installation fee is first bounded by the 18dp badge height, then fixed at the 22dp
        // price-row height.
        val installationFeeRowHeight = toScaledPixels(BADGE_HEIGHT_DP, scaleFactor).toInt()

        installationFeeView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, installationFeeTextSize)
            MeasureUtils.measureAtMost(this, contentWidth, installationFeeRowHeight)
            MeasureUtils.measureExactly(this, measuredWidth, priceRowHeight)
        }

        // storeicon
        val size = toScaledPixels(STORE_ICON_SIZE_DP, scaleFactor).toInt()

        // The icon container is measured as a fixed square whether or not it is visible. The store
        // row reads its width only when it is visible.
        MeasureUtils.measureExactly(storeIconContainer, size, size)

        // official_badge
        storeBadgeView.measureBadge(
            scaleFactor,
            OFFICIAL_BADGE_TEXT_SIZE_DP,
            OFFICIAL_BADGE_HEIGHT_DP,
            BADGE_PADDING_DP
        )

        // star_badge
        starBadgeView.apply {
            // These sizes feed the two image spans that replace the "{star}" and "{dot}"
            // placeholders in the bound text.
            val starIconSize = toScaledPixels(STAR_ICON_SIZE_DP, scaleFactor).toInt()
            val startIconBaselineOffset =
                toScaledPixels(STAR_BASELINE_OFFSET_DP, scaleFactor).toInt()
            val dotIconSize = toScaledPixels(DOT_ICON_SIZE_DP, scaleFactor).toInt()
            val dotIconGap = toScaledPixels(DOT_ICON_GAP_DP, scaleFactor)
            SpannableString.valueOf(text).apply {
                // With a bound text of "{star}4.8{dot}1,234", the star icon covers indices 0 to 6.
                // A text shorter than 6 characters gets no star span.
                if (length >= RATING_FORMAT.indexOf('%')) setSpan(
                    CenteredImageSpan(
                        context,
                        R.drawable.gfp__ad__badge_rating_star,
                        Rect(0, 0, starIconSize, starIconSize),
                        PointF(0f, startIconBaselineOffset.toFloat()),
                        rightMargin = dotIconGap
                    ),
                    0,
                    RATING_FORMAT.indexOf('%'),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The dot icon covers "{dot}", found after the star text. The drawable follows
                // isDarkMode, so bindAd must run before this measure.
                val dotStart = indexOf("{dot}", RATING_FORMAT.indexOf('%'))
                // In the same example, the search starts at index 6, finds "{dot}" at index 9, and
                // the dot icon covers indices 9 to 14.
                if (dotStart >= 0) setSpan(
                    CenteredImageSpan(
                        context,
                        if (isDarkMode) {
                            R.drawable.gfp__ad__badge_rating_dot_dark
                        } else {
                            R.drawable.gfp__ad__badge_rating_dot_light
                        },
                        Rect(0, 0, dotIconSize, dotIconSize),
                        leftMargin = dotIconGap,
                        rightMargin = dotIconGap
                    ),
                    dotStart,
                    dotStart + "{dot}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The spanned text is written back before the badge row is measured in
                // calcTotalWidth, so the badge's measured width already includes both icons.
                setText(this)
            }
        }

        // store_text
        val (storeTextSize, storeTextHeight) = when (storeIconView.visibility) {
            // The size and height depend on storeIconView's visibility, not on the container's.
            VISIBLE -> STORE_TEXT_SIZE_DP to 20f
            else -> STORE_TEXT_SIZE_ALT_DP to 21f
        }
        storeTextView.setBadgeTextSize(scaleFactor, storeTextSize)

        // Besides returning the width, calcTotalWidth measures every auxiliary badge, which
        // layoutBadges needs later.
        val badgeWidth = badgeRow.calcTotalWidth(scaleFactor)
        // The icon container and the official badge each reserve their measured width plus 4dp,
        // but only when visible. Both were measured earlier in this method.
        val storeSpaceList = listOf(
            storeIconContainer to STORE_ICON_GAP_DP, // store_icon_container
            storeBadgeView to STORE_ICON_GAP_DP, // store_badge
        ).filter { (view) ->
            view.visibility == VISIBLE
        }
        val storeSpaceWidth = storeSpaceList.sumOf { (view, space) ->
            view.measuredWidth + toScaledPixels(space, scaleFactor).toInt()
        }

        storeTextView.apply {
            val fixedWidth = badgeWidth + storeSpaceWidth
            // The maximum text width is the content width minus everything else on the row. For
            // example, 1083 - (180 + 72 + 112) = 719.
            val maxTextWidth = contentWidth - fixedWidth

            maxWidth = maxTextWidth
            measure(
                View.MeasureSpec.makeMeasureSpec(maxTextWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(
                    toScaledPixels(storeTextHeight, scaleFactor).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
        }
    }

    /**
     * Converts dp to pixels and multiplies by the scale factor. At density 3 and scale 0.9, 16dp
     * becomes 43.2; most callers then truncate with toInt, giving 43.
     */
    private fun toScaledPixels(dp: Float, scaleFactor: Float): Float {
        return DeviceUtils.dpToPixelsAsFloat(context, dp) * scaleFactor
    }

    /**
     * Taking the smaller ratio makes the whole design fit both dimensions. Ratios of 1.2 for width
     * and 1.0 for height give 1.0, leaving spare width that the media offset absorbs.
     */
    private fun computeScaleFactor(width: Int, height: Int): Float {
        val widthRatio = width.toFloat() / baseWidthInPixels
        val heightRatio = height.toFloat() / baseHeightInPixels

        return min(widthRatio, heightRatio)
    }

    /**
     * Unlike the other sizes, the media size is rounded rather than truncated: 361dp at density 3
     * and scale 0.9 is 974.7, which rounds to 975. The media container is measured exactly here,
     * and onLayout reads that measured width.
     */
    private fun measureMediaSize(scaleFactor: Float): Size {
        val width = toScaledPixels(MEDIA_WIDTH_DP, scaleFactor).roundToInt()
        val height = toScaledPixels(MEDIA_HEIGHT_DP, scaleFactor).roundToInt()

        MeasureUtils.measureExactly(mediaContainer, width, height)

        return Size(width, height)
    }

    /**
     * media を中央寄せにする水平オフセット（最小 16dp）を計算する。
     */
    private fun calcMediaOffset(
        scaleFactor: Float,
        parentWidth: Int,
        mediaWidth: Int
    ): Int {
        // The centering offset is truncated to an integer. For a 1300px parent and 1083px media,
        // the center is 108.5, giving 108, which exceeds the 48px minimum at density 3.
        val center = (parentWidth - mediaWidth) / 2f
        val minimum = toScaledPixels(MIN_INSET_DP, scaleFactor)

        return center.toInt().coerceAtLeast(minimum.toInt())
    }

    /**
     * 画像を読み込んで store_icon にセットする。
     */
    private fun bindStoreIcon(
        nativeAdView: GfpNativeAdView,
        iconAsset: ImageResource?,
        isMediaOverlayDimEnabled: Boolean
    ) {
        // With no icon resource, the container keeps the GONE state that bindAd set just before
        // this call.
        if (iconAsset == null) {
            return
        }

        storeIconContainer.visibility = VISIBLE
        storeIconView.contentDescription = iconAsset.altText()
        storeIconDimmedView.visibility = if (isMediaOverlayDimEnabled) VISIBLE else GONE
        // The bitmap arrives through the callback and is set on the icon when it does. On failure
        // only a warning is logged, and the view keeps its current drawable.
        ImageLoader.enqueue(
            ImageRequest(iconAsset.image.uri),
            object : ImageCallback {
                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    storeIconView.setImageDrawable(BitmapDrawable(context.resources, response))
                }

                override fun onFailure(request: ImageRequest, e: Exception) {
                    NasLogger.w(LOG_TAG, "Failed to load store icon.")
                }
            })
        // The icon view is registered immediately, whether or not the image has loaded yet.
        nativeAdView.setIconView(storeIconView)
    }

    /**
     * label / product / price / badges などに基本 LabelResource を適用する。
     */
    private fun bindLabel(target: NasTextView, label: LabelResource) {
        // Bold, text color, background color and border color are applied only when the label
        // option provides them. An absent option leaves the view's current value unchanged.
        val isBold = label.labelOption.isBold
        val textColor: Int? = label.labelOption.getTextColor(target.context)
        val bgColor: Int? = label.labelOption.getBgColor(target.context)
        val borderColor: Int? = label.labelOption.getBorderColor(target.context)

        target.apply {
            visibility = VISIBLE
            text = label.text
            if (isBold) setTypeface(null, Typeface.BOLD)
            if (textColor != null) setTextColor(textColor)
            if (bgColor != null) setBackgroundColor(bgColor)
            if (borderColor != null) setBorderColor(borderColor)
        }
    }

    private fun NasTextView.setBadgeTextSize(scaleFactor: Float, textSize: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaledPixels(textSize, scaleFactor))
    }

    /**
     * UNSPECIFIED passed as a whole spec is size 0 in unspecified mode, so the width follows the
     * text while the height is fixed exactly.
     */
    private fun NasTextView.measureBadge(
        scaleFactor: Float,
        textSize: Float,
        height: Float,
        horizontalPadding: Float
    ) {
        val badgeHeight = toScaledPixels(height, scaleFactor).toInt()

        setBadgeTextSize(scaleFactor, textSize)
        measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.makeMeasureSpec(badgeHeight, View.MeasureSpec.EXACTLY)
        )
        setPadding(toScaledPixels(horizontalPadding, scaleFactor).toInt(), 0, toScaledPixels(horizontalPadding, scaleFactor).toInt(), 0)
    }

    private fun positionBadge(badge: NasTextView, left: Int, top: Int, height: Int) {
        // Centers the badge vertically in the band: a 60px band and a 54px badge give an offset of
        // 3. A badge taller than the band gets a negative offset and rises above top.
        val offsetY = (height - badge.measuredHeight) / 2
        badge.layoutAt(left, top + offsetY)
    }

    override fun bindAd(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAd,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        // The dark-mode flag chooses the dot drawable during measurement and the common text
        // color, which is applied only to the product title.
        this.isDarkMode = isDarkMode
        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)
        }

        val mainImage = resolvedAdForTemplate.getImageResource("main_image")
        val title = resolvedAdForTemplate.getLabelResource("title")
        val discount = resolvedAdForTemplate.getLabelResource("discount")
        val price = resolvedAdForTemplate.getLabelResource("body")
        val deliveryFeeText = resolvedAdForTemplate.getLabelResource(DELIVERY_FEE_KEY)
        val installationFeeText = resolvedAdForTemplate.getLabelResource(INSTALLATION_FEE_KEY)
        val newProduct = resolvedAdForTemplate.getLabelResource(NEW_PRODUCT_KEY)
        val labeltext = resolvedAdForTemplate.getLabelResource(LABEL_TEXT_KEY)
        val icon = resolvedAdForTemplate.getImageResource("icon")
        val advertiser = resolvedAdForTemplate.getLabelResource("advertiser")
        val official = resolvedAdForTemplate.getLabelResource(OFFICIAL_KEY)
        val star = resolvedAdForTemplate.getLabelResource(STAR_KEY)
        val starCount = resolvedAdForTemplate.getLabelResource(STAR_COUNT_KEY)
        val purchase = resolvedAdForTemplate.getLabelResource(PURCHASE_KEY)
        val review = resolvedAdForTemplate.getLabelResource(REVIEW_KEY)
        val zzim = resolvedAdForTemplate.getLabelResource(ZZIM_KEY)

        // MEDIA
        nativeAdView.setMediaView(media)
        // The content description becomes null when there is no main image.
        media.contentDescription = mainImage?.altText()

        // label + newproduct + labeltext が降ってくる可能性あり
        labelView.visibility = GONE

        // newproduct and labeltext share labelView. When both exist, labeltext is bound second and
        // its text replaces the first, while both keys register the same view.
        newProduct?.also { label ->
            bindLabel(labelView, label)
            nativeAdView.setExtraTextView(NEW_PRODUCT_KEY, labelView)
        }

        labeltext?.also { label ->
            bindLabel(labelView, label)
            nativeAdView.setExtraTextView(LABEL_TEXT_KEY, labelView)
        }

        // title
        productView.visibility = GONE

        title?.also { label ->
            bindLabel(productView, label)
            // Overrides any text color that bindLabel took from the title's label option.
            productView.setTextColor(textColor)
            nativeAdView.setTitleView(productView)
        }

        // discount_rate
        discountView.visibility = GONE

        discount?.also { label ->
            bindLabel(discountView, label)
            nativeAdView.setExtraTextView(DISCOUNT_KEY, discountView)
        }

        // price
        priceView.text = ""

        // The price view is not set to GONE here. Only its text is cleared, so without a body
        // resource it keeps its previous visibility with empty text.
        price?.also { label ->
            bindLabel(priceView, label)
            nativeAdView.setBodyView(priceView)
        }

        // deliveryfee
        deliveryFeeView.visibility = GONE

        deliveryFeeText?.also { label ->
            bindLabel(deliveryFeeView, label)
            // Replaces the text bindLabel set with the formatted form, for example "3,000"
            // becoming "{truck}3,000", so the measure pass can place the truck icon.
            deliveryFeeView.text = DELIVERY_FORMAT.format(label.text)
            nativeAdView.setExtraTextView(DELIVERY_FEE_KEY, deliveryFeeView)
        }

        // installationfee
        installationFeeView.visibility = GONE
        installationFeeText?.also { label ->
            bindLabel(installationFeeView, label)
            nativeAdView.setExtraTextView(INSTALLATION_FEE_KEY, installationFeeView)
        }

        // The store row starts hidden, and each part becomes visible only if its resource is
        // present.
        storeIconContainer.visibility = GONE
        storeTextView.visibility = GONE
        storeBadgeView.visibility = GONE

        // picture + advertiser + official
        bindStoreIcon(nativeAdView, icon, isMediaOverlayDimEnabled)

        advertiser?.also { label ->
            bindLabel(storeTextView, label)
            nativeAdView.setAdvertiserView(storeTextView)
        }

        official?.also { label ->
            bindLabel(storeBadgeView, label)
            nativeAdView.setExtraTextView(OFFICIAL_KEY, storeBadgeView)
        }

        // purchase
        purchaseBadgeView.visibility = GONE
        purchase?.also { label ->
            bindLabel(purchaseBadgeView, label)
            nativeAdView.setExtraTextView(PURCHASE_KEY, purchaseBadgeView)
        }

        // star + starcount
        starBadgeView.visibility = GONE
        // The badge is shown only when both star and starcount exist. Either one alone leaves it
        // GONE.
        if ((star != null) && (starCount != null)) {
            val starTextColor: Int? = star.labelOption.getTextColor(context)
            val starCountTextColor: Int? = starCount.labelOption.getTextColor(context)
            val borderColor: Int? = star.labelOption.getBorderColor(context)

            starBadgeView.apply {
                visibility = VISIBLE
                // A star text of "4.8" and a count of "1,234" give "{star}4.8{dot}1,234".
                text = RATING_FORMAT.format(star.text, starCount.text)
                SpannableString.valueOf(text).apply {
                    // The star text is placed right after "{star}", and the count starts after
                    // "{dot}", which follows the star text.
                    val starStart = RATING_FORMAT.indexOf('%')
                    // In that example, the star value spans indices 6 to 9. The count color then
                    // runs from 9 + 5 = 14 to the end of the text.
                    val starEnd = starStart + star.text.toString().length
                    if (starTextColor != null) setSpan(
                        ForegroundColorSpan(starTextColor),
                        starStart,
                        starEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The star value is always bold. Its color and the count's color are applied
                    // only when the option provides them.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        starStart,
                        starEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    if (starCountTextColor != null) setSpan(
                        ForegroundColorSpan(starCountTextColor),
                        starEnd + "{dot}".length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    setText(this)
                }
                // The border color comes only from the star label. This badge does not go through
                // bindLabel, so no background color is applied here.
                if (borderColor != null) setBorderColor(borderColor)
            }
            nativeAdView.setExtraTextView(STAR_KEY, starBadgeView)
        }

        // review
        reviewBadgeView.visibility = GONE
        review?.also { label ->
            bindLabel(reviewBadgeView, label)
            nativeAdView.setExtraTextView(REVIEW_KEY, reviewBadgeView)
        }

        // zzim
        saveBadgeView.visibility = GONE
        zzim?.also { label ->
            bindLabel(saveBadgeView, label)
            nativeAdView.setExtraTextView(ZZIM_KEY, saveBadgeView)
        }
    }

    /**
     * Collects visible texts in their on-screen order and drops null or blank entries.
     * Placeholders are replaced with localized words, so "{star}4.8{dot}1,234" is spoken as the
     * star string, 4.8, the review string, then 1,234. The entries are joined with single spaces.
     */
    override fun buildContentDescription(): CharSequence {
        val starText = resources.getString(R.string.gfp__ad__shopping_search_star)
        val reviewText = resources.getString(R.string.gfp__ad__shopping_search_review)
        val deliveryFeeText = resources.getString(R.string.gfp__ad__shopping_search_delivery_fee)

        return listOf(
            labelView.visibleText(),
            media.contentDescription,
            productView.visibleText(),
            discountView.visibleText(),
            priceView.visibleText(),
            deliveryFeeView.visibleText()?.replace(Regex("\\{truck\\}"), deliveryFeeText),
            installationFeeView.visibleText(),
            storeIconView.contentDescription,
            storeTextView.visibleText(),
            storeBadgeView.visibleText(),
            purchaseBadgeView.visibleText(),
            starBadgeView.visibleText()
                ?.replace(Regex("\\{star\\}"), starText)
                ?.replace(Regex("\\{dot\\}"), reviewText),
            reviewBadgeView.visibleText(),
            saveBadgeView.visibleText(),
        )
            .filterNot(CharSequence?::isNullOrBlank)
            .joinToString(separator = " ")
    }
}
