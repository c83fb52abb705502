package com.renlebex;

// This file shows one excerpt of the generated R2 resource class: the nested styleable
// constants for layout and view attributes, from FlexboxLayout through MaterialCalendarItem.
public final class R2 {
  /**
   * Every field is a public static final int with a literal value, so each is a compile-time
   * constant. javac copies the number into every class that reads it, which lets these names serve
   * as switch case labels and annotation arguments. Editing a value here does not reach classes
   * already compiled against the old number until they are rebuilt too.
   */
  public static final class styleable {
    /**
     * Each group of constants sharing a prefix holds one unbroken run of values;
     * MaterialCalendarItem, for example, holds 8137 to 8141. Across groups the runs rise in prefix
     * name order, while this listing mostly counts downward. Within a run, android_ entries come
     * first, here insetLeft through insetBottom at 8137 to 8140, and itemFillColor follows at
     * 8141.
     */
    public static final int MaterialCalendarItem_itemFillColor = 8141;
    public static final int MaterialCalendarItem_android_insetBottom = 8140;
    public static final int MaterialCalendarItem_android_insetTop = 8139;
    public static final int MaterialCalendarItem_android_insetRight = 8138;
    public static final int MaterialCalendarItem_android_insetLeft = 8137;
    /**
     * MaterialButton spans 8103 to 8123. Its android_ entries take the lowest numbers, 8103 to
     * 8108, and the remaining names rise in name order from backgroundTint at 8109 to strokeWidth
     * at 8123. The declaration order is mixed: the lines for 8103 to 8107 and 8122 to 8123 sit
     * below the descending run.
     */
    public static final int MaterialButton_shapeAppearanceOverlay = 8121;
    public static final int MaterialButton_shapeAppearance = 8120;
    public static final int MaterialButton_rippleColor = 8119;
    public static final int MaterialButton_iconTintMode = 8118;
    public static final int MaterialButton_iconTint = 8117;
    public static final int MaterialButton_iconSize = 8116;
    public static final int MaterialButton_iconPadding = 8115;
    public static final int MaterialButton_iconGravity = 8114;
    public static final int MaterialButton_icon = 8113;
    public static final int MaterialButton_elevation = 8112;
    public static final int MaterialButton_cornerRadius = 8111;
    public static final int MaterialButton_backgroundTintMode = 8110;
    public static final int MaterialButton_backgroundTint = 8109;
    public static final int MaterialButton_android_checkable = 8108;
    /**
     * Within a group the android_ entries do not follow name order. background (8103) comes before
     * insetLeft 8104, insetRight 8105, insetTop 8106 and insetBottom 8107. Sorting these lines
     * alphabetically would not match their numbers.
     */
    public static final int MaterialButton_android_background = 8103;
    public static final int MaterialButton_android_insetLeft = 8104;
    public static final int MaterialButton_android_insetRight = 8105;
    public static final int MaterialButton_android_insetTop = 8106;
    public static final int MaterialButton_android_insetBottom = 8107;
    public static final int MaterialButton_strokeColor = 8122;
    public static final int MaterialButton_strokeWidth = 8123;
    /**
     * MaterialButtonToggleGroup starts at 8124, one past MaterialButton's strokeWidth at 8123, so
     * the two runs meet with no spare number between them.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 8124;
    public static final int MaterialButtonToggleGroup_selectionRequired = 8125;
    public static final int MaterialButtonToggleGroup_singleSelection = 8126;
    /**
     * MaterialAutoCompleteTextView runs 8100 to 8102, with its single android_ entry, inputType,
     * taking the lowest value ahead of simpleItemLayout and simpleItems.
     */
    public static final int MaterialAutoCompleteTextView_simpleItems = 8102;
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 8101;
    public static final int MaterialAutoCompleteTextView_android_inputType = 8100;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8099;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8098;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8097;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8096;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 8095;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8094;
    public static final int MaterialAlertDialog_backgroundInsetTop = 8093;
    public static final int MaterialAlertDialog_backgroundInsetStart = 8092;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 8091;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 8090;
    /**
     * MapAttrs has no android_ entries, so its whole run, 8066 to 8089, is in name order:
     * ambientEnabled takes the lowest value and zOrderOnTop the highest.
     */
    public static final int MapAttrs_zOrderOnTop = 8089;
    public static final int MapAttrs_useViewLifecycle = 8088;
    public static final int MapAttrs_uiZoomGestures = 8087;
    public static final int MapAttrs_uiZoomControls = 8086;
    public static final int MapAttrs_uiTiltGestures = 8085;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 8084;
    public static final int MapAttrs_uiScrollGestures = 8083;
    public static final int MapAttrs_uiRotateGestures = 8082;
    public static final int MapAttrs_uiMapToolbar = 8081;
    public static final int MapAttrs_uiCompass = 8080;
    public static final int MapAttrs_mapType = 8079;
    public static final int MapAttrs_liteMode = 8078;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 8077;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 8076;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 8075;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8074;
    public static final int MapAttrs_cameraZoom = 8073;
    public static final int MapAttrs_cameraTilt = 8072;
    public static final int MapAttrs_cameraTargetLng = 8071;
    public static final int MapAttrs_cameraTargetLat = 8070;
    public static final int MapAttrs_cameraMinZoomPreference = 8069;
    public static final int MapAttrs_cameraMaxZoomPreference = 8068;
    public static final int MapAttrs_cameraBearing = 8067;
    public static final int MapAttrs_ambientEnabled = 8066;
    /**
     * LottieAnimationView runs 8050 to 8065 in name order, from lottie_autoPlay to lottie_url.
     */
    public static final int LottieAnimationView_lottie_url = 8065;
    public static final int LottieAnimationView_lottie_speed = 8064;
    public static final int LottieAnimationView_lottie_scale = 8063;
    public static final int LottieAnimationView_lottie_repeatMode = 8062;
    public static final int LottieAnimationView_lottie_repeatCount = 8061;
    public static final int LottieAnimationView_lottie_renderMode = 8060;
    public static final int LottieAnimationView_lottie_rawRes = 8059;
    public static final int LottieAnimationView_lottie_progress = 8058;
    public static final int LottieAnimationView_lottie_loop = 8057;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 8056;
    public static final int LottieAnimationView_lottie_fileName = 8055;
    public static final int LottieAnimationView_lottie_fallbackRes = 8054;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 8053;
    public static final int LottieAnimationView_lottie_colorFilter = 8052;
    public static final int LottieAnimationView_lottie_cacheComposition = 8051;
    public static final int LottieAnimationView_lottie_autoPlay = 8050;
    /**
     * LinearProgressIndicator (8043, 8044) is declared above LinearLayoutCompat_Layout but
     * numbered after it. It also sits before ListPopupWindow (8045, 8046) and LoadingImageView
     * (8047 to 8049), again following name order rather than position.
     */
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 8044;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 8043;
    /**
     * LinearLayoutCompat_Layout is a group of its own, 8039 to 8042, placed straight after
     * LinearLayoutCompat's 8030 to 8038 in line with the name order of the two prefixes.
     * layout_gravity holds the lowest value, 8039, though it is declared last of the four.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_width = 8040;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 8041;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 8042;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8039;
    public static final int LinearLayoutCompat_showDividers = 8038;
    public static final int LinearLayoutCompat_measureWithLargestChild = 8037;
    public static final int LinearLayoutCompat_dividerPadding = 8036;
    public static final int LinearLayoutCompat_divider = 8035;
    public static final int LinearLayoutCompat_android_weightSum = 8034;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8033;
    public static final int LinearLayoutCompat_android_baselineAligned = 8032;
    public static final int LinearLayoutCompat_android_orientation = 8031;
    public static final int LinearLayoutCompat_android_gravity = 8030;
    public static final int LoadingImageView_imageAspectRatioAdjust = 8049;
    public static final int LoadingImageView_imageAspectRatio = 8048;
    public static final int LoadingImageView_circleCrop = 8047;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 8046;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8045;
    public static final int Layout_minWidth = 8029;
    public static final int Layout_minHeight = 8028;
    public static final int Layout_maxWidth = 8027;
    public static final int Layout_maxHeight = 8026;
    public static final int Layout_layout_wrapBehaviorInParent = 8025;
    public static final int Layout_layout_marginBaseline = 8024;
    public static final int Layout_layout_goneMarginTop = 8023;
    public static final int Layout_layout_goneMarginStart = 8022;
    public static final int Layout_layout_goneMarginRight = 8021;
    public static final int Layout_layout_goneMarginLeft = 8020;
    public static final int Layout_layout_goneMarginEnd = 8019;
    public static final int Layout_layout_goneMarginBottom = 8018;
    public static final int Layout_layout_goneMarginBaseline = 8017;
    public static final int Layout_layout_editor_absoluteY = 8016;
    public static final int Layout_layout_editor_absoluteX = 8015;
    public static final int Layout_layout_constraintWidth_percent = 8014;
    public static final int Layout_layout_constraintWidth_min = 8013;
    public static final int Layout_layout_constraintWidth_max = 8012;
    public static final int Layout_layout_constraintWidth_default = 8011;
    public static final int Layout_layout_constraintWidth = 8010;
    public static final int Layout_layout_constraintVertical_weight = 8009;
    public static final int Layout_layout_constraintVertical_chainStyle = 8008;
    public static final int Layout_layout_constraintVertical_bias = 8007;
    public static final int Layout_layout_constraintTop_toTopOf = 8006;
    public static final int Layout_layout_constraintTop_toBottomOf = 8005;
    public static final int Layout_layout_constraintTop_creator = 8004;
    public static final int Layout_layout_constraintStart_toStartOf = 8003;
    public static final int Layout_layout_constraintStart_toEndOf = 8002;
    public static final int Layout_layout_constraintRight_toRightOf = 8001;
    public static final int Layout_layout_constraintRight_toLeftOf = 8000;
    public static final int Layout_layout_constraintRight_creator = 7999;
    public static final int Layout_layout_constraintLeft_toRightOf = 7998;
    public static final int Layout_layout_constraintLeft_toLeftOf = 7997;
    public static final int Layout_layout_constraintLeft_creator = 7996;
    public static final int Layout_layout_constraintHorizontal_weight = 7995;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 7994;
    public static final int Layout_layout_constraintHorizontal_bias = 7993;
    public static final int Layout_layout_constraintHeight_percent = 7992;
    public static final int Layout_layout_constraintHeight_min = 7991;
    public static final int Layout_layout_constraintHeight_max = 7990;
    public static final int Layout_layout_constraintHeight_default = 7989;
    public static final int Layout_layout_constraintHeight = 7988;
    public static final int Layout_layout_constraintGuide_percent = 7987;
    public static final int Layout_layout_constraintGuide_end = 7986;
    public static final int Layout_layout_constraintGuide_begin = 7985;
    public static final int Layout_layout_constraintEnd_toStartOf = 7984;
    public static final int Layout_layout_constraintEnd_toEndOf = 7983;
    public static final int Layout_layout_constraintDimensionRatio = 7982;
    public static final int Layout_layout_constraintCircleRadius = 7981;
    public static final int Layout_layout_constraintCircleAngle = 7980;
    public static final int Layout_layout_constraintCircle = 7979;
    public static final int Layout_layout_constraintBottom_toTopOf = 7978;
    public static final int Layout_layout_constraintBottom_toBottomOf = 7977;
    public static final int Layout_layout_constraintBottom_creator = 7976;
    public static final int Layout_layout_constraintBaseline_toTopOf = 7975;
    public static final int Layout_layout_constraintBaseline_toBottomOf = 7974;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 7973;
    public static final int Layout_layout_constraintBaseline_creator = 7972;
    public static final int Layout_layout_constrainedWidth = 7971;
    public static final int Layout_layout_constrainedHeight = 7970;
    public static final int Layout_guidelineUseRtl = 7969;
    public static final int Layout_constraint_referenced_tags = 7968;
    public static final int Layout_constraint_referenced_ids = 7967;
    public static final int Layout_chainUseRtl = 7966;
    public static final int Layout_barrierMargin = 7965;
    public static final int Layout_barrierDirection = 7964;
    public static final int Layout_barrierAllowsGoneWidgets = 7963;
    /**
     * Layout's android_ entries fill 7954 to 7962 in a fixed order that is not alphabetical:
     * orientation, layout_width, layout_height, marginLeft, marginTop, marginRight, marginBottom,
     * marginStart, marginEnd. These lines are shuffled, with orientation (7954) declared near the
     * end, so look up a value rather than inferring it from position. The unprefixed names then
     * start at barrierAllowsGoneWidgets, 7963.
     */
    public static final int Layout_android_layout_marginEnd = 7962;
    public static final int Layout_android_layout_marginStart = 7961;
    public static final int Layout_android_layout_marginBottom = 7960;
    public static final int Layout_android_layout_marginRight = 7959;
    public static final int Layout_android_layout_marginLeft = 7957;
    public static final int Layout_android_layout_height = 7956;
    public static final int Layout_android_orientation = 7954;
    public static final int Layout_android_layout_width = 7955;
    public static final int Layout_android_layout_marginTop = 7958;
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 7953;
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 7952;
    public static final int KeyTrigger_viewTransitionOnCross = 7951;
    public static final int KeyTrigger_triggerSlack = 7950;
    public static final int KeyTrigger_triggerReceiver = 7949;
    public static final int KeyTrigger_triggerId = 7948;
    public static final int KeyTrigger_onPositiveCross = 7947;
    public static final int KeyTrigger_onNegativeCross = 7946;
    public static final int KeyTrigger_onCross = 7945;
    public static final int KeyTrigger_motion_triggerOnCollision = 7944;
    public static final int KeyTrigger_motion_postLayoutCollision = 7943;
    public static final int KeyTrigger_motionTarget = 7942;
    public static final int KeyTrigger_framePosition = 7941;
    public static final int KeyTimeCycle_waveShape = 7940;
    public static final int KeyTimeCycle_wavePhase = 7939;
    public static final int KeyTimeCycle_wavePeriod = 7938;
    public static final int KeyTimeCycle_waveOffset = 7937;
    public static final int KeyTimeCycle_waveDecay = 7936;
    public static final int KeyTimeCycle_transitionPathRotate = 7935;
    public static final int KeyTimeCycle_transitionEasing = 7934;
    public static final int KeyTimeCycle_motionTarget = 7933;
    public static final int KeyTimeCycle_motionProgress = 7932;
    public static final int KeyTimeCycle_framePosition = 7931;
    public static final int KeyTimeCycle_curveFit = 7930;
    public static final int KeyTimeCycle_android_translationZ = 7928;
    public static final int KeyTimeCycle_android_elevation = 7929;
    public static final int KeyTimeCycle_android_rotationY = 7927;
    public static final int KeyTimeCycle_android_rotationX = 7926;
    public static final int KeyTimeCycle_android_rotation = 7925;
    public static final int KeyTimeCycle_android_scaleY = 7924;
    public static final int KeyTimeCycle_android_scaleX = 7923;
    public static final int KeyTimeCycle_android_translationY = 7922;
    public static final int KeyTimeCycle_android_translationX = 7921;
    public static final int KeyTimeCycle_android_alpha = 7920;
    public static final int KeyPosition_transitionEasing = 7919;
    public static final int KeyPosition_sizePercent = 7918;
    public static final int KeyPosition_percentY = 7917;
    public static final int KeyPosition_percentX = 7916;
    public static final int KeyPosition_percentWidth = 7915;
    public static final int KeyPosition_percentHeight = 7914;
    public static final int KeyPosition_pathMotionArc = 7913;
    public static final int KeyPosition_motionTarget = 7912;
    public static final int KeyPosition_keyPositionType = 7911;
    public static final int KeyPosition_framePosition = 7910;
    public static final int KeyPosition_drawPath = 7909;
    public static final int KeyPosition_curveFit = 7908;
    public static final int KeyCycle_waveVariesBy = 7907;
    public static final int KeyCycle_waveShape = 7906;
    public static final int KeyCycle_wavePhase = 7905;
    public static final int KeyCycle_wavePeriod = 7904;
    public static final int KeyCycle_waveOffset = 7903;
    public static final int KeyCycle_transitionPathRotate = 7902;
    public static final int KeyCycle_transitionEasing = 7901;
    public static final int KeyCycle_motionTarget = 7900;
    public static final int KeyCycle_motionProgress = 7899;
    public static final int KeyCycle_framePosition = 7898;
    public static final int KeyCycle_curveFit = 7897;
    public static final int KeyCycle_android_translationZ = 7895;
    public static final int KeyCycle_android_elevation = 7896;
    public static final int KeyCycle_android_rotationY = 7894;
    public static final int KeyCycle_android_rotationX = 7893;
    public static final int KeyCycle_android_rotation = 7892;
    public static final int KeyCycle_android_scaleY = 7891;
    public static final int KeyCycle_android_scaleX = 7890;
    public static final int KeyCycle_android_translationY = 7889;
    public static final int KeyCycle_android_translationX = 7888;
    public static final int KeyCycle_android_alpha = 7887;
    public static final int KeyAttribute_transitionPathRotate = 7886;
    public static final int KeyAttribute_transitionEasing = 7885;
    public static final int KeyAttribute_transformPivotTarget = 7884;
    public static final int KeyAttribute_motionTarget = 7883;
    public static final int KeyAttribute_motionProgress = 7882;
    public static final int KeyAttribute_framePosition = 7881;
    public static final int KeyAttribute_curveFit = 7880;
    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle number their android_ entries in one shared
     * sequence: alpha, translationX, translationY, scaleX, scaleY, rotation, rotationX, rotationY,
     * translationZ, elevation. KeyAttribute adds transformPivotX and transformPivotY right after
     * alpha. Here translationZ is 7878 and elevation 7879, even though elevation is declared
     * first. In KeyCycle the same pair is 7895 and 7896.
     */
    public static final int KeyAttribute_android_elevation = 7879;
    public static final int KeyAttribute_android_translationZ = 7878;
    public static final int KeyAttribute_android_rotationY = 7877;
    public static final int KeyAttribute_android_rotationX = 7876;
    public static final int KeyAttribute_android_rotation = 7875;
    public static final int KeyAttribute_android_scaleY = 7874;
    public static final int KeyAttribute_android_scaleX = 7873;
    public static final int KeyAttribute_android_translationY = 7872;
    public static final int KeyAttribute_android_translationX = 7871;
    public static final int KeyAttribute_android_transformPivotY = 7870;
    public static final int KeyAttribute_android_transformPivotX = 7869;
    public static final int KeyAttribute_android_alpha = 7868;
    public static final int Insets_paddingTopSystemWindowInsets = 7867;
    public static final int Insets_paddingRightSystemWindowInsets = 7866;
    public static final int Insets_paddingLeftSystemWindowInsets = 7865;
    public static final int Insets_paddingBottomSystemWindowInsets = 7864;
    public static final int Insets_marginTopSystemWindowInsets = 7863;
    public static final int Insets_marginRightSystemWindowInsets = 7862;
    public static final int Insets_marginLeftSystemWindowInsets = 7861;
    public static final int InkView_inkFlags = 7860;
    public static final int ImageFilterView_warmth = 7859;
    public static final int ImageFilterView_saturation = 7858;
    public static final int ImageFilterView_roundPercent = 7857;
    public static final int ImageFilterView_round = 7856;
    public static final int ImageFilterView_overlay = 7855;
    public static final int ImageFilterView_imageZoom = 7854;
    public static final int ImageFilterView_imageRotate = 7853;
    public static final int ImageFilterView_imagePanY = 7852;
    public static final int ImageFilterView_imagePanX = 7851;
    public static final int ImageFilterView_crossfade = 7850;
    public static final int ImageFilterView_contrast = 7849;
    public static final int ImageFilterView_brightness = 7848;
    public static final int ImageFilterView_blendSrc = 7847;
    public static final int ImageFilterView_altSrc = 7846;
    /**
     * GradientColorItem numbers color 7844 before offset 7845, which is not name order. The pair
     * follows directly after GradientColor's 7832 to 7843.
     */
    public static final int GradientColorItem_android_color = 7844;
    public static final int GradientColorItem_android_offset = 7845;
    /**
     * GradientColor has only android_ entries, 7832 to 7843, starting at startColor and ending at
     * endY. Their order is fixed and not alphabetical, so endY (7843) is the highest value
     * although endColor (7833) sorts before it.
     */
    public static final int GradientColor_android_endY = 7843;
    public static final int GradientColor_android_endX = 7842;
    public static final int GradientColor_android_startY = 7841;
    public static final int GradientColor_android_startX = 7840;
    public static final int GradientColor_android_centerColor = 7839;
    public static final int GradientColor_android_tileMode = 7838;
    public static final int GradientColor_android_gradientRadius = 7837;
    public static final int GradientColor_android_centerY = 7836;
    public static final int GradientColor_android_centerX = 7835;
    public static final int GradientColor_android_type = 7834;
    public static final int GradientColor_android_endColor = 7833;
    public static final int GradientColor_android_startColor = 7832;
    public static final int FragmentContainerView_android_tag = 7831;
    public static final int FragmentContainerView_android_name = 7830;
    public static final int Fragment_android_tag = 7829;
    public static final int Fragment_android_id = 7828;
    public static final int Fragment_android_name = 7827;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7826;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 7825;
    public static final int ForegroundLinearLayout_android_foreground = 7824;
    public static final int FontFamilyFont_ttcIndex = 7823;
    public static final int FontFamilyFont_fontWeight = 7822;
    public static final int FontFamilyFont_fontVariationSettings = 7821;
    public static final int FontFamilyFont_fontStyle = 7820;
    public static final int FontFamilyFont_font = 7819;
    /**
     * The same attribute name can appear twice in one group, once with android_ and once without,
     * and each copy has its own value. fontWeight is 7815 in the android_ form and 7822 in the
     * plain form, so the two are not interchangeable.
     */
    public static final int FontFamilyFont_android_fontVariationSettings = 7818;
    public static final int FontFamilyFont_android_ttcIndex = 7817;
    public static final int FontFamilyFont_android_fontStyle = 7816;
    public static final int FontFamilyFont_android_fontWeight = 7815;
    public static final int FontFamilyFont_android_font = 7814;
    public static final int FlowLayout_lineSpacing = 7806;
    public static final int FlowLayout_itemSpacing = 7805;
    /**
     * FloatingActionButton_Behavior_Layout holds 7804, one past FloatingActionButton's last value,
     * useCompatPadding at 7803, as the longer prefix sorts after the shorter one.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7804;
    public static final int FloatingActionButton_useCompatPadding = 7803;
    public static final int FloatingActionButton_showMotionSpec = 7802;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 7801;
    public static final int FloatingActionButton_shapeAppearance = 7800;
    public static final int FloatingActionButton_rippleColor = 7799;
    public static final int FloatingActionButton_pressedTranslationZ = 7798;
    public static final int FloatingActionButton_maxImageSize = 7797;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7796;
    public static final int FloatingActionButton_hideMotionSpec = 7795;
    public static final int FloatingActionButton_fabSize = 7794;
    public static final int FloatingActionButton_fabCustomSize = 7793;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 7792;
    public static final int FloatingActionButton_elevation = 7791;
    public static final int FloatingActionButton_borderWidth = 7790;
    public static final int FloatingActionButton_backgroundTintMode = 7789;
    public static final int FloatingActionButton_backgroundTint = 7788;
    /**
     * FloatingActionButton's only android_ entry, enabled, takes the lowest value of its group,
     * 7787. borderWidth through useCompatPadding follow at 7788 onward, mostly in name order.
     */
    public static final int FloatingActionButton_android_enabled = 7787;
    /**
     * FlexboxLayout's values here run from dividerDrawableVertical at 7769 to showDividerVertical
     * at 7776, rising in name order.
     */
    public static final int FlexboxLayout_showDividerVertical = 7776;
    public static final int FlexboxLayout_showDividerHorizontal = 7775;
    public static final int FlexboxLayout_showDivider = 7774;
    public static final int FlexboxLayout_maxLine = 7773;
    public static final int FlexboxLayout_justifyContent = 7772;
    public static final int FlexboxLayout_flexWrap = 7771;
    public static final int FlexboxLayout_flexDirection = 7770;
    public static final int FlexboxLayout_dividerDrawableVertical = 7769;
    /**
     * FontFamily (7807 to 7813) is declared after FlexboxLayout but numbered between FlowLayout
     * (7805, 7806) and FontFamilyFont (7814 up), matching name order. Where a group sits in this
     * listing has no bearing on its numbers.
     */
    public static final int FontFamily_fontProviderSystemFontFamily = 7813;
    public static final int FontFamily_fontProviderQuery = 7812;
    public static final int FontFamily_fontProviderPackage = 7811;
    public static final int FontFamily_fontProviderFetchTimeout = 7810;
    public static final int FontFamily_fontProviderFetchStrategy = 7809;
    public static final int FontFamily_fontProviderCerts = 7808;
    public static final int FontFamily_fontProviderAuthority = 7807;
  }
}
