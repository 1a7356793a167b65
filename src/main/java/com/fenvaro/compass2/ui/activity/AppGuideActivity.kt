/*
 * Runs the first-start guide: a ViewPager2 of guide images with a matching text line and a
 * horizontal indicator list. Each page selection updates the text from guideContentIds and the
 * indicator's selected index. Back presses, the action button and layout changes of the ad area go
 * to ActionHandler, ClickHandler and LayoutChangeHandler. Ads are started each time the window
 * gains focus, and banner ads bound to adLayout are destroyed in onDestroy.
 */
package com.fenvaro.compass2.ui.activity

import ads.AdsHelper
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import bannerad.BannerAd
import bannerloader.BannerAdLoader
import callback.ClickHandler
import callback.GuideAdCallback
import callback.LayoutChangeHandler
import com.fenvaro.compass.qiblafinder.R
import com.gyf.immersionbar.ImmersionBar
import app.ads.util.AdsUtils
import app.compass.callback.ActionHandler
import app.compass.callback.GuideImageAdapter
import app.compass.callback.IndicatorAdapter
import app.compass.callback.InsetsListener
import app.ui.binding.PagerListBinding

class AppGuideActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    val binding by lazy { PagerListBinding.inflate(layoutInflater) }
    
    /**
     * Indexed by pager position, so the pager must not show more than these four pages; a fifth
     * position would throw ArrayIndexOutOfBoundsException.
     */
    private val guideContentIds = intArrayOf(
        R.string.fenvaro_compass_start_guide_content1,
        R.string.fenvaro_compass_start_guide_content2,
        R.string.fenvaro_compass_start_guide_content3,
        R.string.fenvaro_compass_start_guide_content4
    )
    
    private var isActive = false
    private val indicatorAdapter by lazy { IndicatorAdapter() }

    private var currentPage = DEFAULT_ZERO 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).run {
            transparentBar()
            l()
            h()
            init()
        }

        findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener(InsetsListener(this))


        // Sets page 0's text up front, because the text is otherwise filled only when a page is
        // selected.
        binding.contentTv.setText(guideContentIds[0]) 
        binding.guidePager.adapter = GuideImageAdapter()
        binding.indicatorRv.run {
            layoutManager = LinearLayoutManager(this@AppGuideActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = indicatorAdapter
        }
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActionHandler(0, this)::invoke)
        binding.actionButton.setOnClickListener(ClickHandler(4, this))

        binding.guidePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                binding.contentTv.setText(guideContentIds[position])
                // The selected index is updated before notifyDataSetChanged, so the whole
                // indicator list redraws with the new page highlighted.
                indicatorAdapter.run { selectedIndex = position; notifyDataSetChanged() }
            }
        })
        binding.adLayout.addOnLayoutChangeListener(LayoutChangeHandler(1, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        val adsHelper = AdsHelper.holder.getInstance(application)
        val adLayout = binding.adLayout
        // Only factories whose group 2 is a BannerAdLoader are touched; any other loader is
        // skipped.
        for (platform in adsHelper.adFactories) {
            val loader = platform.getGroup(2)
            val bannerLoader = if (loader is BannerAdLoader) loader else null
            if (bannerLoader != null) {
                // 302 is the banner slot key
                val bannerAd = bannerLoader.bannerAds.get(302, null) as BannerAd?
                bannerAd?.destroy(adLayout)
            }
        }
        isActive = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Runs on every focus gain, not once, so initializeAds may be called again after dialogs
        // or returns from other screens.
        if (hasFocus) {
            // An IllegalStateException from the ad start is logged instead of crashing when
            // the window regains focus.
            try {
                AdsUtils.initializeAds(this, GuideAdCallback(14, this))
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

}
