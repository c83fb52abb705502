package com.renlebex;

// Resource identifier constants for styleables and styles.
public final class R2 {
  /**
   * Every value is a literal in a static final int, so each is a compile-time constant. Java
   * copies such values into every class that reads them. A changed number therefore reaches other
   * classes only when they are recompiled. Being constants, they can also serve as switch case
   * labels and annotation arguments.
   */
  public static final class style {
    public static final int AlertDialog_AppCompat=5636;
    public static final int AlertDialog_AppCompat_Light=5637;
    public static final int AlertDialogStyle=5638;
    public static final int AndroidThemeColorAccentYellow=5639;
    public static final int Animation_AppCompat_Dialog=5640;
    public static final int Animation_AppCompat_DropDownUp=5641;
    public static final int Animation_AppCompat_Tooltip=5642;
    public static final int Animation_Design_BottomSheetDialog=5643;
    public static final int Animation_MaterialComponents_BottomSheetDialog=5644;
    public static final int AppBarTheme=5645;
    public static final int AppTheme=5646;
    public static final int Base=5647;
    public static final int Base_AlertDialog_AppCompat=5648;
    public static final int Base_AlertDialog_AppCompat_Light=5649;
    public static final int Base_Animation_AppCompat_Dialog=5650;
    public static final int Base_Animation_AppCompat_DropDownUp=5651;
    public static final int Base_Animation_AppCompat_Tooltip=5652;
    public static final int Base_CardView=5653;
    public static final int Base_DialogWindowTitle_AppCompat=5654;
    public static final int Base_DialogWindowTitleBackground_AppCompat=5655;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=5656;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=5657;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=5658;
    public static final int Base_TextAppearance_AppCompat=5659;
    public static final int Base_TextAppearance_AppCompat_Body1=5660;
    public static final int Base_TextAppearance_AppCompat_Body2=5661;
    public static final int Base_TextAppearance_AppCompat_Button=5662;
    public static final int Base_TextAppearance_AppCompat_Caption=5663;
    public static final int Base_TextAppearance_AppCompat_Display1=5664;
    public static final int Base_TextAppearance_AppCompat_Display2=5665;
    public static final int Base_TextAppearance_AppCompat_Display3=5666;
    public static final int Base_TextAppearance_AppCompat_Display4=5667;
    public static final int Base_TextAppearance_AppCompat_Headline=5668;
    public static final int Base_TextAppearance_AppCompat_Inverse=5669;
    public static final int Base_TextAppearance_AppCompat_Large=5670;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=5671;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=5672;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=5673;
    public static final int Base_TextAppearance_AppCompat_Medium=5674;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=5675;
    public static final int Base_TextAppearance_AppCompat_Menu=5676;
    public static final int Base_TextAppearance_AppCompat_SearchResult=5677;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=5678;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=5679;
    public static final int Base_TextAppearance_AppCompat_Small=5680;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=5681;
    public static final int Base_TextAppearance_AppCompat_Subhead=5682;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=5683;
    public static final int Base_TextAppearance_AppCompat_Title=5684;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=5685;
    public static final int Base_TextAppearance_AppCompat_Tooltip=5686;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=5687;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=5688;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=5689;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=5690;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=5691;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=5692;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=5693;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=5694;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=5695;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=5696;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=5697;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=5698;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=5699;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=5700;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=5701;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=5702;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5703;
    public static final int Base_TextAppearance_MaterialComponents_Badge=5704;
    public static final int Base_TextAppearance_MaterialComponents_Button=5705;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=5706;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=5707;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=5708;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=5709;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=5710;
    /**
     * The count jumps from 5710 to 5750, leaving 5711 to 5749 (39 values) unassigned here.
     * Neighbouring names therefore do not have neighbouring values. Read each value from its
     * constant, never by adding to the one before.
     */
    public static final int Base_ThemeOverlay_AppCompat=5750;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=5751;
    public static final int Base_ThemeOverlay_AppCompat_Dark=5752;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=5753;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=5754;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=5755;
    public static final int Base_ThemeOverlay_AppCompat_Light=5756;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView=5757;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=5758;
    /**
     * A second jump runs from 5758 to 5909, leaving 5759 to 5908 (150 values) unassigned. The
     * values are also not in name order across the gap. BaseStripe3DS2EditText is 5909, while
     * Base_ThemeOverlay_Material3_BottomSheetDialog is 5758.
     */
    public static final int BaseStripe3DS2EditText=5909;
    public static final int BaseStripe3DS2TextInputLayout=5910;
    public static final int BaseStripe3DS2Theme=5911;
  }

  /**
   * The styleable values run without a break from 8503 to 8756, which is 254 values, each used
   * once. The count does not restart for each view group. TabLayout_tabBackground is 8507, not a
   * first position within TabLayout. The place of an attribute inside its group cannot be read
   * from its value.
   */
  public static final class styleable {
    public static final int SwitchMaterial_useMaterialThemeColors=8503;
    public static final int TabItem_android_icon=8504;
    public static final int TabItem_android_layout=8505;
    public static final int TabItem_android_text=8506;
    public static final int TabLayout_tabBackground=8507;
    public static final int TabLayout_tabContentStart=8508;
    public static final int TabLayout_tabGravity=8509;
    public static final int TabLayout_tabIconTint=8510;
    public static final int TabLayout_tabIconTintMode=8511;
    public static final int TabLayout_tabIndicator=8512;
    public static final int TabLayout_tabIndicatorAnimationDuration=8513;
    public static final int TabLayout_tabIndicatorAnimationMode=8514;
    public static final int TabLayout_tabIndicatorColor=8515;
    public static final int TabLayout_tabIndicatorFullWidth=8516;
    public static final int TabLayout_tabIndicatorGravity=8517;
    public static final int TabLayout_tabIndicatorHeight=8518;
    public static final int TabLayout_tabInlineLabel=8519;
    public static final int TabLayout_tabMaxWidth=8520;
    public static final int TabLayout_tabMinWidth=8521;
    public static final int TabLayout_tabMode=8522;
    public static final int TabLayout_tabPadding=8523;
    public static final int TabLayout_tabPaddingBottom=8524;
    public static final int TabLayout_tabPaddingEnd=8525;
    public static final int TabLayout_tabPaddingStart=8526;
    public static final int TabLayout_tabPaddingTop=8527;
    public static final int TabLayout_tabRippleColor=8528;
    public static final int TabLayout_tabSelectedTextColor=8529;
    public static final int TabLayout_tabTextAppearance=8530;
    public static final int TabLayout_tabTextColor=8531;
    public static final int TabLayout_tabUnboundedRipple=8532;
    public static final int TextAppearance_android_textSize=8533;
    public static final int TextAppearance_android_typeface=8534;
    public static final int TextAppearance_android_textStyle=8535;
    public static final int TextAppearance_android_textColor=8536;
    public static final int TextAppearance_android_textColorHint=8537;
    public static final int TextAppearance_android_textColorLink=8538;
    public static final int TextAppearance_android_shadowColor=8539;
    public static final int TextAppearance_android_shadowDx=8540;
    public static final int TextAppearance_android_shadowDy=8541;
    public static final int TextAppearance_android_shadowRadius=8542;
    public static final int TextAppearance_android_fontFamily=8543;
    public static final int TextAppearance_android_textFontWeight=8544;
    public static final int TextAppearance_fontFamily=8545;
    public static final int TextAppearance_fontVariationSettings=8546;
    public static final int TextAppearance_textAllCaps=8547;
    public static final int TextAppearance_textLocale=8548;
    public static final int TextEffects_android_textSize=8549;
    public static final int TextEffects_android_typeface=8550;
    public static final int TextEffects_android_textStyle=8551;
    public static final int TextEffects_android_text=8552;
    public static final int TextEffects_android_shadowColor=8553;
    public static final int TextEffects_android_shadowDx=8554;
    public static final int TextEffects_android_shadowDy=8555;
    public static final int TextEffects_android_shadowRadius=8556;
    public static final int TextEffects_android_fontFamily=8557;
    public static final int TextEffects_borderRound=8558;
    public static final int TextEffects_borderRoundPercent=8559;
    public static final int TextEffects_textFillColor=8560;
    public static final int TextEffects_textOutlineColor=8561;
    public static final int TextEffects_textOutlineThickness=8562;
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=8563;
    /**
     * Here the declaration order differs from the numeric order. android_enabled is 8564, then
     * android_textColorHint 8565, android_maxWidth 8566, android_minWidth 8567, android_hint 8568,
     * android_maxEms 8569 and android_minEms 8570. Code that takes these seven values from their
     * position in the file gets the wrong numbers. Reordering the lines changes no value. Changing
     * a number must keep 8564 to 8570 each used once.
     */
    public static final int TextInputLayout_android_textColorHint=8565;
    public static final int TextInputLayout_android_hint=8568;
    public static final int TextInputLayout_android_enabled=8564;
    public static final int TextInputLayout_android_minWidth=8567;
    public static final int TextInputLayout_android_maxWidth=8566;
    public static final int TextInputLayout_android_minEms=8570;
    public static final int TextInputLayout_android_maxEms=8569;
    public static final int TextInputLayout_boxBackgroundColor=8571;
    public static final int TextInputLayout_boxBackgroundMode=8572;
    public static final int TextInputLayout_boxCollapsedPaddingTop=8573;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=8574;
    public static final int TextInputLayout_boxCornerRadiusBottomStart=8575;
    public static final int TextInputLayout_boxCornerRadiusTopEnd=8576;
    public static final int TextInputLayout_boxCornerRadiusTopStart=8577;
    public static final int TextInputLayout_boxStrokeColor=8578;
    public static final int TextInputLayout_boxStrokeErrorColor=8579;
    public static final int TextInputLayout_boxStrokeWidth=8580;
    public static final int TextInputLayout_boxStrokeWidthFocused=8581;
    public static final int TextInputLayout_counterEnabled=8582;
    public static final int TextInputLayout_counterMaxLength=8583;
    public static final int TextInputLayout_counterOverflowTextAppearance=8584;
    public static final int TextInputLayout_counterOverflowTextColor=8585;
    public static final int TextInputLayout_counterTextAppearance=8586;
    public static final int TextInputLayout_counterTextColor=8587;
    public static final int TextInputLayout_endIconCheckable=8588;
    public static final int TextInputLayout_endIconContentDescription=8589;
    public static final int TextInputLayout_endIconDrawable=8590;
    public static final int TextInputLayout_endIconMode=8591;
    public static final int TextInputLayout_endIconTint=8592;
    public static final int TextInputLayout_endIconTintMode=8593;
    public static final int TextInputLayout_errorContentDescription=8594;
    public static final int TextInputLayout_errorEnabled=8595;
    public static final int TextInputLayout_errorIconDrawable=8596;
    public static final int TextInputLayout_errorIconTint=8597;
    public static final int TextInputLayout_errorIconTintMode=8598;
    public static final int TextInputLayout_errorTextAppearance=8599;
    public static final int TextInputLayout_errorTextColor=8600;
    public static final int TextInputLayout_expandedHintEnabled=8601;
    public static final int TextInputLayout_helperText=8602;
    public static final int TextInputLayout_helperTextEnabled=8603;
    public static final int TextInputLayout_helperTextTextAppearance=8604;
    public static final int TextInputLayout_helperTextTextColor=8605;
    public static final int TextInputLayout_hintAnimationEnabled=8606;
    public static final int TextInputLayout_hintEnabled=8607;
    public static final int TextInputLayout_hintTextAppearance=8608;
    public static final int TextInputLayout_hintTextColor=8609;
    public static final int TextInputLayout_passwordToggleContentDescription=8610;
    public static final int TextInputLayout_passwordToggleDrawable=8611;
    public static final int TextInputLayout_passwordToggleEnabled=8612;
    public static final int TextInputLayout_passwordToggleTint=8613;
    public static final int TextInputLayout_passwordToggleTintMode=8614;
    public static final int TextInputLayout_placeholderText=8615;
    public static final int TextInputLayout_placeholderTextAppearance=8616;
    public static final int TextInputLayout_placeholderTextColor=8617;
    public static final int TextInputLayout_prefixText=8618;
    public static final int TextInputLayout_prefixTextAppearance=8619;
    public static final int TextInputLayout_prefixTextColor=8620;
    public static final int TextInputLayout_shapeAppearance=8621;
    public static final int TextInputLayout_shapeAppearanceOverlay=8622;
    public static final int TextInputLayout_startIconCheckable=8623;
    public static final int TextInputLayout_startIconContentDescription=8624;
    public static final int TextInputLayout_startIconDrawable=8625;
    public static final int TextInputLayout_startIconTint=8626;
    public static final int TextInputLayout_startIconTintMode=8627;
    public static final int TextInputLayout_suffixText=8628;
    public static final int TextInputLayout_suffixTextAppearance=8629;
    public static final int TextInputLayout_suffixTextColor=8630;
    /**
     * ThemeEnforcement_android_textAppearance at 8631 follows straight on from
     * TextInputLayout_suffixTextColor at 8630. The running count carries across view groups here
     * as everywhere else in this class.
     */
    public static final int ThemeEnforcement_android_textAppearance=8631;
    public static final int ThemeEnforcement_enforceMaterialTheme=8632;
    public static final int ThemeEnforcement_enforceTextAppearance=8633;
    public static final int Toolbar_android_gravity=8634;
    public static final int Toolbar_android_minHeight=8635;
    public static final int Toolbar_buttonGravity=8636;
    public static final int Toolbar_collapseContentDescription=8637;
    public static final int Toolbar_collapseIcon=8638;
    public static final int Toolbar_contentInsetEnd=8639;
    public static final int Toolbar_contentInsetEndWithActions=8640;
    public static final int Toolbar_contentInsetLeft=8641;
    public static final int Toolbar_contentInsetRight=8642;
    public static final int Toolbar_contentInsetStart=8643;
    public static final int Toolbar_contentInsetStartWithNavigation=8644;
    public static final int Toolbar_logo=8645;
    public static final int Toolbar_logoDescription=8646;
    public static final int Toolbar_maxButtonHeight=8647;
    public static final int Toolbar_menu=8648;
    public static final int Toolbar_navigationContentDescription=8649;
    public static final int Toolbar_navigationIcon=8650;
    public static final int Toolbar_popupTheme=8651;
    public static final int Toolbar_subtitle=8652;
    public static final int Toolbar_subtitleTextAppearance=8653;
    public static final int Toolbar_subtitleTextColor=8654;
    public static final int Toolbar_title=8655;
    public static final int Toolbar_titleMargin=8656;
    public static final int Toolbar_titleMarginBottom=8657;
    public static final int Toolbar_titleMarginEnd=8658;
    public static final int Toolbar_titleMarginStart=8659;
    public static final int Toolbar_titleMarginTop=8660;
    public static final int Toolbar_titleMargins=8661;
    public static final int Toolbar_titleTextAppearance=8662;
    public static final int Toolbar_titleTextColor=8663;
    public static final int Tooltip_android_textAppearance=8664;
    /**
     * Tooltip_android_text is declared second but holds 8670, the last value of the seven android
     * attributes. android_textColor through android_minHeight take 8665 to 8669 in file order.
     * Tooltip_backgroundTint continues at 8671, so the block still covers 8664 to 8671 with no gap
     * or repeat.
     */
    public static final int Tooltip_android_text=8670;
    public static final int Tooltip_android_textColor=8665;
    public static final int Tooltip_android_padding=8666;
    public static final int Tooltip_android_layout_margin=8667;
    public static final int Tooltip_android_minWidth=8668;
    public static final int Tooltip_android_minHeight=8669;
    public static final int Tooltip_backgroundTint=8671;
    public static final int Transform_android_transformPivotX=8672;
    public static final int Transform_android_transformPivotY=8673;
    public static final int Transform_android_translationX=8674;
    public static final int Transform_android_translationY=8675;
    public static final int Transform_android_scaleX=8676;
    public static final int Transform_android_scaleY=8677;
    public static final int Transform_android_rotation=8678;
    public static final int Transform_android_rotationX=8679;
    public static final int Transform_android_rotationY=8680;
    public static final int Transform_android_translationZ=8681;
    public static final int Transform_android_elevation=8682;
    public static final int Transform_transformPivotTarget=8683;
    public static final int Transition_android_id=8684;
    public static final int Transition_autoTransition=8685;
    public static final int Transition_constraintSetEnd=8686;
    public static final int Transition_constraintSetStart=8687;
    public static final int Transition_duration=8688;
    public static final int Transition_layoutDuringTransition=8689;
    public static final int Transition_motionInterpolator=8690;
    public static final int Transition_pathMotionArc=8691;
    public static final int Transition_staggered=8692;
    public static final int Transition_transitionDisable=8693;
    public static final int Transition_transitionFlags=8694;
    public static final int Variant_constraints=8695;
    public static final int Variant_region_heightLessThan=8696;
    public static final int Variant_region_heightMoreThan=8697;
    public static final int Variant_region_widthLessThan=8698;
    public static final int Variant_region_widthMoreThan=8699;
    /**
     * View_android_theme (8700) and View_theme (8704) are separate constants with separate values.
     * The android_ prefix is part of the name, so the two never compare equal.
     */
    public static final int View_android_theme=8700;
    public static final int View_android_focusable=8701;
    public static final int View_paddingEnd=8702;
    public static final int View_paddingStart=8703;
    public static final int View_theme=8704;
    public static final int ViewBackgroundHelper_android_background=8705;
    public static final int ViewBackgroundHelper_backgroundTint=8706;
    public static final int ViewBackgroundHelper_backgroundTintMode=8707;
    public static final int ViewPager2_android_orientation=8708;
    public static final int ViewStubCompat_android_id=8709;
    public static final int ViewStubCompat_android_layout=8710;
    public static final int ViewStubCompat_android_inflatedId=8711;
    public static final int ViewTransition_android_id=8712;
    public static final int ViewTransition_SharedValue=8713;
    public static final int ViewTransition_SharedValueId=8714;
    public static final int ViewTransition_clearsTag=8715;
    public static final int ViewTransition_duration=8716;
    public static final int ViewTransition_ifTagNotSet=8717;
    public static final int ViewTransition_ifTagSet=8718;
    public static final int ViewTransition_motionInterpolator=8719;
    public static final int ViewTransition_motionTarget=8720;
    public static final int ViewTransition_onStateTransition=8721;
    public static final int ViewTransition_pathMotionArc=8722;
    public static final int ViewTransition_setsTag=8723;
    public static final int ViewTransition_transitionDisable=8724;
    public static final int ViewTransition_upDuration=8725;
    public static final int ViewTransition_viewTransitionMode=8726;
    public static final int WalletFragmentOptions_appTheme=8727;
    public static final int WalletFragmentOptions_environment=8728;
    public static final int WalletFragmentOptions_fragmentMode=8729;
    public static final int WalletFragmentOptions_fragmentStyle=8730;
    public static final int WalletFragmentStyle_buyButtonAppearance=8731;
    public static final int WalletFragmentStyle_buyButtonHeight=8732;
    public static final int WalletFragmentStyle_buyButtonText=8733;
    public static final int WalletFragmentStyle_buyButtonWidth=8734;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground=8735;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8736;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=8737;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=8738;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=8739;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=8740;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=8741;
    /**
     * These names are all lower case, unlike the rest of the class. They take their values from
     * the same running count, 8742 to 8755, directly after
     * WalletFragmentStyle_maskedWalletDetailsTextAppearance at 8741.
     */
    public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=8742;
    public static final int com_facebook_like_view_com_facebook_foreground_color=8743;
    public static final int com_facebook_like_view_com_facebook_horizontal_alignment=8744;
    public static final int com_facebook_like_view_com_facebook_object_id=8745;
    public static final int com_facebook_like_view_com_facebook_object_type=8746;
    public static final int com_facebook_like_view_com_facebook_style=8747;
    public static final int com_facebook_login_view_com_facebook_confirm_logout=8748;
    public static final int com_facebook_login_view_com_facebook_login_button_radius=8749;
    public static final int com_facebook_login_view_com_facebook_login_button_transparency=8750;
    public static final int com_facebook_login_view_com_facebook_login_text=8751;
    public static final int com_facebook_login_view_com_facebook_logout_text=8752;
    public static final int com_facebook_login_view_com_facebook_tooltip_mode=8753;
    public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=8754;
    public static final int com_facebook_profile_picture_view_com_facebook_preset_size=8755;
    /**
     * This is the highest value in the class at 8756. A new styleable constant placed after it
     * would take 8757 to keep the run unbroken. Any value below 8757 is already taken by another
     * styleable constant.
     */
    public static final int include_constraintSet=8756;
  }
}
