/*
 * Base screen for entering a phone number. On its first resume it opens the SmsRetriever
 * phone-hint picker. A picked number is written into the field and passed to the subclass through
 * onPhoneNumberFilled. onCreate reads helpers and two theme flags, and onViewCreated binds the
 * views, attaches a formatter and a watcher to the input and prefills the calling-code prefix. The
 * hintRequestSent flag survives recreation through the saved state, so later resumes reopen the
 * keyboard when the theme asks for it and announce the message for accessibility instead of
 * opening the picker again.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.yandex.passport.R;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter;
import com.yandex.passport.internal.util.MccCallingCodes;
import com.yandex.passport.legacy.LegacyLogger;

public abstract class PhoneNumberAutoFillFragment<V extends BaseDomikViewModel, T extends BaseTrack>
    extends BaseDomikFragment<V, T> {

  /**
   * Request code for the hint picker. onActivityResult handles only results carrying this code,
   * and every other result goes straight to super.
   */
  private static final int REQUEST_SMS_RETRIEVER = 100;

  public SmsRetrieverHelper smsRetrieverHelper;

  public AppContextHelper contextUtils;

  public EditText phoneNumberInput;

  public TextView messageView;

  public View logoView;

  public Space topSpacer;

  public Space bottomSpacer;

  public TextView legalTextView;

  public Button nextButton;

  public CheckBox unsubscribeCheckBox;

  /**
   * Если true, то после выбора номера из подсказки и при повторном показе экрана
   * открываем клавиатуру для поля ввода телефона
   */
  public boolean keyboardShowed;

  public boolean hasUberLogo;

  /**
   * Set after the first hint attempt and restored from "hint-request-sent" in onCreateView, so
   * onResume opens the picker only while this is false.
   */
  public boolean hintRequestSent = false;

  /**
   * What the screen shows beside the phone field while the keyboard is hidden ({@link
   * VisibilityObserver}): the extra content, unless a subclass suppresses it or does not allow it;
   * the spacers and the compact content take its place otherwise.
   */
  public View extraContent;
  public View compactContent;
  public Space spaceTop;
  public Space spaceBottom;
  public boolean extraContentAllowed = true;
  public boolean extraContentSuppressed;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_SMS_RETRIEVER) {
      String phoneNumber = null;
      // A number is taken only from a RESULT_OK result with data, and only when the credential
      // exists and its id is non-empty.
      if (resultCode == Activity.RESULT_OK && data != null) {
        Credential credential =
            (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        if (credential == null) {
          LegacyLogger.debug("Credential null");
        } else {
          String id = credential.getId();
          if (TextUtils.isEmpty(id)) {
            LegacyLogger.debug("Phone number from credential empty");
          } else {
            phoneNumber = id;
          }
        }
      } else if (resultCode == 1002) {
        // no phone number hints available
        LegacyLogger.debug("No hints available");
      }

      // On cancel, a missing credential or an empty id, phoneNumber stays null, so the field keeps
      // its text and onPhoneNumberFilled is not called.
      if (phoneNumber != null) {
        phoneNumberInput.setText(phoneNumber);
        onPhoneNumberFilled();
      }

      // The keyboard is reopened whether or not a number was picked.
      if (keyboardShowed) {
        showKeyboard(phoneNumberInput, messageView);
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    PassportProcessGlobalComponent globalComponent =
        DependencyContainer.getPassportProcessGlobalComponent();
    smsRetrieverHelper = globalComponent.getSmsRetrieverHelper();
    contextUtils = globalComponent.getContextUtils();

    // Missing theme attribute means false, so by default the keyboard is not reopened.
    TypedArray a =
        requireActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.passportPhoneNumberScreenKeyboardShowed});

    try {
      keyboardShowed = a.getBoolean(0, false);
    } finally {
      a.recycle();
    }

    TypedArray t =
        requireActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.passportUberLogo});

    try {
      // -1 marks an absent attribute, so any resource id at all sets hasUberLogo.
      int uberLogo = t.getResourceId(0, -1);
      hasUberLogo = uberLogo != -1;
    } finally {
      t.recycle();
    }

    // Both theme flags and both helpers are already set when super.onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(getDomikComponent().getDomikDesignProvider().phoneNumberLayout,
        container, false);

    if (savedInstanceState != null) {
      // Restored here, before onResume reads it, so a recreated screen does not open the picker a
      // second time.
      hintRequestSent = savedInstanceState.getBoolean("hint-request-sent", false);
    }

    return root;
  }

  @Override
  public void onResume() {
    super.onResume();

    if (!hintRequestSent) {
      try {
        LegacyLogger.debug("startIntentSenderForResult");
        // The picker's answer comes back through onActivityResult with REQUEST_SMS_RETRIEVER.
        startIntentSenderForResult(smsRetrieverHelper.getHintIntentSender(),
                                   REQUEST_SMS_RETRIEVER, null, 0, 0, 0, null);
      } catch (Exception e) {
        LegacyLogger.error("Failed to send intent for SmsRetriever", e);
        eventReporter.reportError(e);
      }
      // Set even when launching threw, so a failing launch is not retried on every resume.
      hintRequestSent = true;
    } else {
      if (keyboardShowed) {
        showKeyboard(phoneNumberInput, messageView);
      }
      // getView can be null here, and then the message is not announced.
      View root = getView();
      CharSequence message = messageView.getText();
      if (root != null) {
        root.announceForAccessibility(message);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The key must match the one read in onCreateView.
    outState.putBoolean("hint-request-sent", hintRequestSent);

    viewModel.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    phoneNumberInput = (EditText) view.findViewById(R.id.edit_phone_number);
    messageView = (TextView) view.findViewById(R.id.text_message);
    logoView = view.findViewById(R.id.image_logo);
    topSpacer = (Space) view.findViewById(R.id.spacer_1);
    bottomSpacer = (Space) view.findViewById(R.id.spacer_2);
    legalTextView = (TextView) view.findViewById(R.id.text_legal);
    nextButton = (Button) view.findViewById(R.id.button_lite_next);
    unsubscribeCheckBox = (CheckBox) view.findViewById(R.id.checkbox_unsubscribe_mailing);
    // spaceTop and spaceBottom refer to the same Space views as topSpacer and bottomSpacer.
    spaceTop = topSpacer;
    spaceBottom = bottomSpacer;
    extraContent = view.findViewById(R.id.layout_extra_content);
    compactContent = view.findViewById(R.id.layout_compact_content);

    PhoneNumberFormattingTextWatcher phoneFormatter =
        new PhoneNumberFormattingTextWatcher(contextUtils.getCountryCode());

    phoneNumberInput.addTextChangedListener(phoneFormatter);
    phoneNumberInput.addTextChangedListener(new EditTextWatcherAdapter(new WidgetTextWatcherListener(this)));
    // The field starts with the calling-code prefix, and the next line puts the cursor after it so
    // typing continues the number.
    phoneNumberInput.setText(MccCallingCodes.getCallingCodePrefix(requireContext()));
    phoneNumberInput.setSelection(phoneNumberInput.getText().length());

    actionButton.setOnClickListener(new ControllerRetryClickListener(this));

    // The field's accessibility description is the message text shown above it.
    phoneNumberInput.setContentDescription(messageView.getText());

    // Observed with the view's lifecycle owner, so visibility events stop reaching
    // VisibilityObserver once the view is destroyed.
    commonViewModel.visibilityEvent.observe(getViewLifecycleOwner(), new VisibilityObserver(this));
  }

  /**
   * Offers the SmsRetriever phone hint for {@code input} now, as {@link #onResume} does once when
   * the screen has not offered it yet.
   */
  public void requestHint(EditText input) {
    // Unlike onResume, this neither checks nor sets hintRequestSent, so it opens the picker on
    // every call.
    try {
      LegacyLogger.debug("startIntentSenderForResult");
      startIntentSenderForResult(smsRetrieverHelper.getHintIntentSender(),
                                 REQUEST_SMS_RETRIEVER, null, 0, 0, 0, null);
    } catch (Exception e) {
      LegacyLogger.error("Failed to send intent for SmsRetriever", e);
      eventReporter.reportError(e);
    }
  }

  /**
   * Accepts every login, including empty ones.
   */
  public boolean isValidLogin(String login) {
    return true;
  }

  /**
   * Called after a picked number is written into the field, and from submit.
   */
  public abstract void onPhoneNumberFilled();

  /** The next button: the typed number goes on as if it had just been filled in. */
  public void submit() {
    onPhoneNumberFilled();
  }
}
