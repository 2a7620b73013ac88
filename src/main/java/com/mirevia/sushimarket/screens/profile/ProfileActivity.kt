/*
 * Runs the profile screen. It passes retry, logout, photo upload and photo delete to
 * ProfilePresenter, and the presenter calls back through the ProfileView methods to fill in phone,
 * name, city and photo and to show or hide the form, progress bar, error view and dialogs. Intent
 * extras, read at creation and on each new intent, can jump straight to order history or hand off
 * to login. Changing the photo goes through a bottom sheet, a runtime permission check, and then a
 * camera or gallery activity. onActivityResult turns the result into a MIME type and a File for
 * the presenter. The view binding exists only from onCreate to onDestroy.
 */
package com.mirevia.sushimarket.screens.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.loader.content.CursorLoader

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.databinding.ActivityProfileBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.favorites.FavoritesActivity
import com.mirevia.sushimarket.screens.invitefriend.InviteFriendActivity
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginActivity
import com.mirevia.sushimarket.screens.navigation.NavigationActivity
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesBottomSheetDialog
import com.mirevia.sushimarket.screens.ordershistory.OrdersHistoryActivity
import com.mirevia.sushimarket.screens.profile.mycard.MyCardBottomSheetDialog
import com.mirevia.sushimarket.screens.profileedit.ProfileEditActivity
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.squareup.picasso.Picasso
import com.yandex.metrica.YandexMetrica

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ProfileActivity : NavigationActivity(), ProfileView {

    @InjectPresenter
    lateinit var profilePresenter: ProfilePresenter
    @Inject
    lateinit var picasso: Picasso

    /**
     * Nullable backing field so the view tree can be dropped in onDestroy; binding throws
     * IllegalStateException through checkNotNull if used before onCreate inflates it or after
     * onDestroy clears it.
     */
    private var _binding: ActivityProfileBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Each dialog is created once per activity and reused; the isAdded checks in the click
     * listeners skip show while that instance is still attached to the fragment manager.
     */
    private val myCardBottomSheetDialog: MyCardBottomSheetDialog = MyCardBottomSheetDialog()
    private val addressesBottomSheet: AddressesBottomSheetDialog = AddressesBottomSheetDialog()

    /**
     * Set by takePhotoCamera before the camera starts and read back in onActivityResult for
     * TAKE_PHOTO; they live only in this instance and are not written to the saved state Bundle.
     */
    private var tempFile: File? = null
    private var tempUriFromSource: Uri? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Comes from the first_run extra and is forwarded to LoginActivity by showRegistrationOrLogin.
     */
    private var firstRun = false
    /**
     * Set by setPhoto; when true, choosePhoto offers the delete option.
     */
    private var photoAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenProfileScreen.name)
        // Inflated before super.onCreate, so getContentView returns the root view rather than null
        // from this point on.
        _binding = ActivityProfileBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Fills the injected picasso field, which setPhoto needs.
        AppController.getComponent().inject(this)

        // With OPEN_LOGIN this path calls finish(), but the rest of onCreate still runs and sets
        // the listeners.
        getDataFromIntent(intent)

        with(binding) {
            failload.setOnClickListener {
                profilePresenter.checkRegistration()
            }

            photo.setCornerRadius(100f)
            photo.setOnClickListener {
                choosePhoto()
            }
            myDetails.setOnClickListener {
                val intent = Intent(applicationContext, ProfileEditActivity::class.java)
                startActivity(intent)
            }
            myOrders.setOnClickListener {
                showMyOrders(null)
            }
            myCards.setOnClickListener {
                if (!myCardBottomSheetDialog.isAdded) myCardBottomSheetDialog.show(
                        supportFragmentManager,
                        MyCardBottomSheetDialog::class.java.canonicalName
                )
            }
            savedAddresses.setOnClickListener {
                if (!addressesBottomSheet.isAdded) addressesBottomSheet.show(
                        supportFragmentManager,
                        "AddressesBottomSheetDialog"
                )
            }
            favorites.setOnClickListener {
                val intent = Intent(applicationContext, FavoritesActivity::class.java)
                startActivity(intent)
            }
            logout.setOnClickListener {
                profilePresenter.onLogoutClicked()
            }

            inviteFriendButton.setOnClickListener {
                val intent = Intent(applicationContext, InviteFriendActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Re-reads the extras when an existing instance receives a new intent, so first_run and the
     * history or login jump follow the latest intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getDataFromIntent(intent)
    }

    /**
     * Because when takes the first matching branch, OPEN_HISTORY wins if both flags are true. For
     * example, open_history=true with orderId "42" starts OrdersHistoryActivity carrying that
     * orderId. firstRun resets to false whenever the extra is absent.
     */
    private fun getDataFromIntent(intent: Intent?) {
        intent?.let {
            firstRun = it.getBooleanExtra("first_run", false)
            when {
                it.getBooleanExtra(OPEN_HISTORY, false) -> showMyOrders(it.getStringExtra("orderId"))
                it.getBooleanExtra(OPEN_LOGIN, false) -> {
                    showProfile(false)
                    showRegistrationOrLogin()
                    showFailLoad(false)
                }
            }
        }
    }

    /**
     * Clears the binding before super.onDestroy so the views are not held afterwards; any later
     * ProfileView callback that touches binding fails in checkNotNull.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * Both request codes use the same rule: the action runs again only when no entry in
     * grantResults is a denial, and a denial does nothing. An empty grantResults leaves
     * hasAllPermission true, and the action then checks the permissions again itself.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE_CAMERA) {
            var hasAllPermission = true
            for (permission in grantResults)
                if (permission != PackageManager.PERMISSION_GRANTED) hasAllPermission = false


            if (hasAllPermission) {
                takePhotoCamera()
            }
        }
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE_GALLERY) {
            var hasAllPermission = true
            for (permission in grantResults)
                if (permission != PackageManager.PERMISSION_GRANTED) hasAllPermission = false


            if (hasAllPermission) {
                choosePhotoFromGallery()
            }
        }
    }

    /**
     * For TAKE_PHOTO with RESULT_OK, uri and file are the values stored by takePhotoCamera. For
     * CHOOSE_PHOTO, uri is the picked content Uri and file is resolved from its DATA column. The
     * upload happens only when the content resolver reports a non-empty MIME type for uri, and
     * file can still be null when the path lookup gives null or "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var uri: Uri? = null
        var file: File? = null
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            uri = tempUriFromSource
            file = tempFile
        }
        if (requestCode == CHOOSE_PHOTO && data != null) {
            uri = data.data
            val path = getRealPathFromURI(uri)
            if (!path.isNullOrEmpty()) {
                file = File(path)
            }
        }
        if (uri != null) {
            val type = contentResolver.getType(uri)
            if (!TextUtils.isEmpty(type)) {
                // type cannot be null here because isEmpty returned false; toMediaTypeOrNull turns
                // "image/jpeg" into that media type and returns null for a string OkHttp cannot
                // parse.
                profilePresenter.uploadPhoto(if (type == null) null else type.toMediaTypeOrNull(), file)
            }
        }
    }

    /**
     * Returns null before inflation in onCreate and after onDestroy.
     */
    override fun getContentView(): View? = _binding?.root

    override fun getContentViewId(): Int = R.layout.activity_profile

    override fun getNavigationMenuItemId(): Int = R.id.action_profile

    /**
     * Passes first_run on and finishes this activity, which removes it from the back stack.
     */
    override fun showRegistrationOrLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("first_run", firstRun)
        startActivity(intent)
        finish()
    }

    override fun showProfile(show: Boolean) {
        binding.profileForm.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A null or empty path shows ic_user and hides the delete option in choosePhoto. Otherwise
     * Picasso loads the full URL from UrlHelper, cropped to fill the view, with ic_user shown
     * while loading and on error; path!! holds because isEmpty was false.
     */
    override fun setPhoto(path: String?) {
        photoAvailable = !TextUtils.isEmpty(path)
        if (photoAvailable) {
            picasso.load(UrlHelper.getFullUrl(path!!))
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(binding.photo)
        } else binding.photo.setImageResource(R.drawable.ic_user)
    }

    override fun setPhone(phoneStr: String) {
        binding.phone.text = phoneStr
    }

    override fun setName(name: String?) {
        binding.greetings.text = getString(R.string.greetings, name)
    }

    override fun setCity(cityStr: String?) {
        binding.city.text = cityStr
    }

    /**
     * The returned dialog is kept in alertDialog so hideProfileError can close it. OK asks the
     * presenter to log out and then to hide the error; Cancel only asks it to hide the error.
     */
    override fun showLogout() {
        alertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(R.string.activity_profile_logout_message),
                getString(R.string.button_ok),
                getString(
                        R.string.button_cancel
                ),
                {
                    profilePresenter.logout()
                    profilePresenter.hideProfileError()
                }, {
            profilePresenter.hideProfileError()
        }
        )
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Cancels only the most recent dialog stored by showLogout or showProfileDialog, and only
     * while that dialog is showing.
     */
    override fun hideProfileError() {
        if (alertDialog != null && alertDialog?.isShowing!!)
            alertDialog?.cancel()
    }

    override fun showFailLoad(show: Boolean) {
        binding.failload.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * message is a string resource id; the dialog has only an OK button, which asks the presenter
     * to hide the error.
     */
    override fun showProfileDialog(message: Int) {
        alertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(message),
                getString(R.string.button_ok),
                null,
                {
                    profilePresenter.hideProfileError()
                }, null
        )
    }

    override fun showInviteFriend(show: Boolean) {
        binding.inviteFriendButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new sheet on every tap. Each row starts its action and then dismisses the sheet,
     * and the delete row appears only when photoAvailable is true.
     */
    private fun choosePhoto() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_choose_photo, null)
        val dialog = BottomSheetDialog(this)
        val useCameraView = view.findViewById<TextView>(
                R.id
                        .bottom_sheet_choose_photo_use_camera
        )
        val chooseFromGalleryView = view.findViewById<TextView>(
                R.id
                        .bottom_sheet_choose_photo_choose_from_gallery
        )
        val deleteView = view.findViewById<TextView>(R.id.bottom_sheet_choose_photo_delete)
        if (photoAvailable) {
            deleteView.visibility = View.VISIBLE
            if (chooseFromGalleryView.layoutParams is ViewGroup.MarginLayoutParams) {
                // The value converts 16dp to pixels with the system density; at density 2.75 it is
                // (16*2.75).toInt() = 44 px. Top and bottom margins are reset to 0.
                val layoutDimensionMargin = (16 * Resources.getSystem().displayMetrics.density).toInt()
                (chooseFromGalleryView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        layoutDimensionMargin, 0,
                        layoutDimensionMargin, 0
                )
                chooseFromGalleryView.requestLayout()
            }
        } else deleteView.visibility = View.GONE

        useCameraView.setOnClickListener {
            takePhotoCamera()
            dialog.dismiss()
        }
        chooseFromGalleryView.setOnClickListener {
            choosePhotoFromGallery()
            dialog.dismiss()
        }
        deleteView.setOnClickListener {
            profilePresenter.deleteImage()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Requests the permissions if any storage permission is missing; onRequestPermissionsResult
     * calls back here with the gallery code once all are granted. The pick intent targets the
     * shared images collection, and if no activity handles it the exception is swallowed and
     * nothing happens.
     */
    private fun choosePhotoFromGallery() {
        if (storagePermissions.any { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(
                    this, storagePermissions,
                    REQUEST_STORAGE_PERMISSION_CODE_GALLERY

            )
        } else {
            val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            try {
                startActivityForResult(intent, CHOOSE_PHOTO)
            } catch (e: Exception) {
                //no need to handle
            }
        }
    }

    /**
     * Uses the same permission gate as the gallery path. The camera writes the full image to a
     * file in this app's external Pictures directory, shared through the FileProvider authority
     * packageName + ".provider", which must match a provider declared for the app. Any exception
     * is logged and shown as a short error toast.
     */
    private fun takePhotoCamera() {
        if (storagePermissions.any { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(
                    this, storagePermissions,
                    REQUEST_STORAGE_PERMISSION_CODE_CAMERA
            )
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                tempFile = createImageFile()
                val authority = this.packageName + ".provider"
                tempUriFromSource = FileProvider.getUriForFile(this, authority, tempFile!!)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUriFromSource)
                startActivityForResult(intent, TAKE_PHOTO)
            } catch (ex: Exception) {
                NetworkHelper.logCommonError(ex, javaClass.simpleName)
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The name carries the current time to the second, so it is unique only per second. Only a
        // File object is built here; nothing is created on disk.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "img_$timeStamp"
        val pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(pictures, "$imageFileName.jpg")
    }

    /**
     * Runs a query for the MediaStore DATA column on the calling thread, since loadInBackground is
     * called directly. It returns null for a null uri, a missing column or an empty cursor,
     * returns "" when the query gives no cursor, and otherwise returns the first row's path. The
     * cursor is closed on every path that opens it.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        contentUri?.let {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val loader = CursorLoader(this, contentUri, proj, null, null, null)
            val cursor = loader.loadInBackground()
            cursor?.let {
                val column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val movedToFirst = cursor.moveToFirst()
                if (column_index == -1 || !movedToFirst) {
                    cursor.close()
                    return null
                }
                val path = cursor.getString(column_index)
                cursor.close()
                return path
            }
            return ""
        }
        return null
    }


    /**
     * The orderId extra is added only when it is non-null, under the same key that
     * getDataFromIntent reads.
     */
    private fun showMyOrders(orderId: String?) {
        val intent = Intent(this, OrdersHistoryActivity::class.java)
        orderId?.let {
            intent.putExtra("orderId", orderId)
        }
        startActivity(intent)
    }


    /**
     * TAKE_PHOTO and CHOOSE_PHOTO are activity request codes matched in onActivityResult; 150 and
     * 151 are permission request codes matched in onRequestPermissionsResult.
     */
    companion object {
        const val OPEN_HISTORY = "open_history"
        const val OPEN_LOGIN = "open_login"
        const val TAKE_PHOTO = 0
        const val CHOOSE_PHOTO = 1
        private const val REQUEST_STORAGE_PERMISSION_CODE_CAMERA = 150
        private const val REQUEST_STORAGE_PERMISSION_CODE_GALLERY = 151
    }

    /**
     * From API 33 (TIRAMISU) only READ_MEDIA_IMAGES is requested; older versions ask for both
     * external storage permissions.
     */
    private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
