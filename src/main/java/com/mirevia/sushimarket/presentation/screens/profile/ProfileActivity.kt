/*
 * Runs the profile tab inside the bottom-navigation shell and sends taps on its sections to the
 * orders, offers, cards, addresses, profile-edit and invite screens. The presenter drives it
 * through the ProfileView methods, switching the profile form, loader, retry view and invite
 * block. Launch extras are read in onCreate and again in onNewIntent; OPEN_LOGIN starts an
 * authorization screen, passes RETURN_TO_CART along, and closes this activity. The view binding
 * lives from onCreate until onDestroy, and every UI method reaches it through requireBinding,
 * which throws outside that window.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.setupEdgeToEdge
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.databinding.ActivityProfileBinding
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesBottomSheet
import com.mirevia.sushimarket.presentation.screens.authorization.AuthorizationActivity
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginActivity
import com.mirevia.sushimarket.presentation.screens.inviteFriend.InviteFriendActivity
import com.mirevia.sushimarket.presentation.screens.map.MapActivity
import com.mirevia.sushimarket.presentation.screens.myCard.MyCardBottomSheet
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity
import com.mirevia.sushimarket.presentation.screens.offers.OffersActivity
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity
import com.mirevia.sushimarket.presentation.screens.profileEdit.ProfileEditActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class ProfileActivity : NavigationActivity(), ProfileView, AddressesBottomSheet.AddressesCallback {

    companion object {
        // Return to cart activity after auth
        const val RETURN_TO_CART = "return_to_cart"
        // Открыть экран авторизации
        const val OPEN_LOGIN = "open_login"
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PROFILE

    /**
     * Read from the application helper on every access rather than cached, so
     * showRegistrationOrLogin always uses the current flag.
     */
    private val featureUseNewAuth: Boolean
        get() = App.getApplicationHelper().featureUseNewAuth

    private var addressesBottomSheet: AddressesBottomSheet? = null
    private var myCardBottomSheetDialog: MyCardBottomSheet? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Holds the RETURN_TO_CART extra from the latest intent and is forwarded to whichever
     * authorization screen opens.
     */
    private var returnToCart = false

    @InjectPresenter
    lateinit var profilePresenter: ProfilePresenter
    private var _binding: ActivityProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that getContentView already returns a root view if the
        // base class asks for it during its own setup.
        _binding = ActivityProfileBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(lightNavigationBar = true)
        getDataFromIntent(intent)

        with(requireBinding()) {
            profileForm.addSystemWindowInsetToPadding(
                top = true,
                bottom = true
            )
            failload.setOnClickListener { profilePresenter.checkRegistration() }
            detailsContainer.setOnClickListener {
                startActivity(Intent(this@ProfileActivity, ProfileEditActivity::class.java))
            }
            ordersContainer.setOnClickListener { showMyOrders() }
            cardsContainer.setOnClickListener {
                // Taps are ignored while a card sheet is still attached, so quick repeated taps
                // don't stack several sheets.
                if (myCardBottomSheetDialog?.isAdded == true) return@setOnClickListener

                myCardBottomSheetDialog = MyCardBottomSheet()
                myCardBottomSheetDialog?.show(supportFragmentManager, "MyCardBottomSheet")
            }
            offersContainer.setOnClickListener { showOffers() }
            addressesContainer.setOnClickListener {
                if (addressesBottomSheet?.isAdded == true) return@setOnClickListener

                // The field keeps the sheet so that a returning map result can dismiss it.
                addressesBottomSheet = AddressesBottomSheet.newInstance(true)
                addressesBottomSheet?.show(supportFragmentManager, "AddressesBottomSheet")
            }
            inviteFriendButton.setOnClickListener {
                startActivity(Intent(this@ProfileActivity, InviteFriendActivity::class.java))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Extras are read again when an existing instance receives a new intent, so a later
        // OPEN_LOGIN request still redirects.
        getDataFromIntent(intent)
    }

    private fun getDataFromIntent(intent: Intent?) {
        intent?.run {
            // Set on every intent, so an intent without the extra resets it to false.
            returnToCart = getBooleanExtra(RETURN_TO_CART, false)
            val openLogin = getBooleanExtra(OPEN_LOGIN, false)
            // The form and retry view are hidden while the authorization screen starts and this
            // activity finishes.
            if (openLogin) {
                showProfile(false)
                showRegistrationOrLogin()
                showFailLoad(false)
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super, so any later requireBinding call fails at once instead of touching
        // a destroyed view tree.
        _binding = null
        super.onDestroy()
    }

    override fun getContentView(): View? {
        return _binding?.root
    }

    override fun showRegistrationOrLogin() {
        val nextActivity = if (featureUseNewAuth) {
            AuthorizationActivity::class.java
        } else {
            LoginActivity::class.java
        }

        val intent = Intent(this, nextActivity)
        intent.putExtra(RETURN_TO_CART, returnToCart)
        startActivity(intent)
        // Finishing takes the profile off the back stack, so backing out of authorization doesn't
        // return here.
        finish()
    }

    override fun showProfile(show: Boolean) {
        requireBinding().profileForm.isVisible = show
    }

    override fun setName(name: String) {
        // The avatar shows the first character of the name, so "Anna" gives "A"; an empty name
        // gives null and leaves the avatar blank.
        requireBinding().image.text = name.getOrNull(0)?.toString()
        requireBinding().textName.text = name
    }

    override fun showLoading(show: Boolean) {
        requireBinding().apply {
            progressBar.isVisible = show
        }
    }

    override fun hideProfileError() {
        if (alertDialog?.isShowing == true) alertDialog?.cancel()
    }

    override fun showFailLoad(show: Boolean) {
        requireBinding().failload.isVisible = show
    }

    override fun showInviteFriend(show: Boolean) {
        requireBinding().inviteFriendContainer.isVisible = show
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_profile
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.action_profile
    }


    /**
     * Registered as a field initializer so it exists before the activity starts. Any result,
     * including cancel, closes the addresses sheet, and state loss is allowed in case instance
     * state was already saved.
     */
    private val addressSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            addressesBottomSheet?.dismissAllowingStateLoss()
        }

    // AddressesCallback
    override fun onAddressPicked(address: AddressOutput?) {
    }

    override fun goToNewAddress(address: AddressOutput?) {

        // Started for a result so that coming back from the map closes the addresses sheet.
        val intent = MapActivity.getIntent(this, true, false, address)
        addressSelectionLauncher.launch(intent)
    }

    private fun showMyOrders() {
        startActivity(Intent(this, OrderHistoryActivity::class.java))
    }

    private fun showOffers() {
        startActivity(Intent(this, OffersActivity::class.java))
    }

    /**
     * Throws IllegalStateException when called before onCreate or after onDestroy.
     */
    private fun requireBinding() = _binding ?: error("Required value was null.")
}
