package com.renlebex;

/**
 * Holds only nested constant holders and is final, so it cannot be subclassed. Every value here is
 * a fixed literal, and nothing reads or changes it at run time.
 */
public final class R2 {
    /**
     * Each field is static final int with a literal initializer, so it is a compile-time constant.
     * The number is copied into every class that uses it, and it can serve as a switch case label
     * or an annotation argument. After changing a value, recompile all users, or they keep the old
     * number.
     */
    public static final class styleable {
        public static final int Carousel_carousel_nextState = 7140;
        public static final int Carousel_carousel_previousState = 7141;
        public static final int Carousel_carousel_touchUpMode = 7142;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 7143;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 7144;
        public static final int CheckedTextView_android_checkMark = 7145;
        public static final int CheckedTextView_checkMarkCompat = 7146;
        public static final int CheckedTextView_checkMarkTint = 7147;
        public static final int CheckedTextView_checkMarkTintMode = 7148;
        /**
         * In the Chip block, declaration order and numeric order differ for the seven android_
         * entries. The lowest is textAppearance at 7149, followed by textSize 7150, textColor
         * 7151, ellipsize 7152, maxWidth 7153, text 7154 and checkable 7155. From checkedIcon
         * onward the numbers follow the lines, starting at 7156. Reordering the lines changes
         * nothing, but renumbering them to match the line order does.
         */
        public static final int Chip_android_checkable = 7155;
        public static final int Chip_android_ellipsize = 7152;
        public static final int Chip_android_maxWidth = 7153;
        public static final int Chip_android_text = 7154;
        public static final int Chip_android_textAppearance = 7149;
        public static final int Chip_android_textColor = 7151;
        public static final int Chip_android_textSize = 7150;
        /**
         * From here through Chip_textStartPadding the values rise by exactly 1 per line, 7156 to
         * 7190. Together with the seven android_ entries, Chip covers 7149 to 7190, which is 42
         * constants with no gaps.
         */
        public static final int Chip_checkedIcon = 7156;
        public static final int Chip_checkedIconEnabled = 7157;
        public static final int Chip_checkedIconTint = 7158;
        public static final int Chip_checkedIconVisible = 7159;
        public static final int Chip_chipBackgroundColor = 7160;
        public static final int Chip_chipCornerRadius = 7161;
        public static final int Chip_chipEndPadding = 7162;
        public static final int Chip_chipIcon = 7163;
        public static final int Chip_chipIconEnabled = 7164;
        public static final int Chip_chipIconSize = 7165;
        public static final int Chip_chipIconTint = 7166;
        public static final int Chip_chipIconVisible = 7167;
        public static final int Chip_chipMinHeight = 7168;
        public static final int Chip_chipMinTouchTargetSize = 7169;
        public static final int Chip_chipStartPadding = 7170;
        public static final int Chip_chipStrokeColor = 7171;
        public static final int Chip_chipStrokeWidth = 7172;
        public static final int Chip_chipSurfaceColor = 7173;
        public static final int Chip_closeIcon = 7174;
        public static final int Chip_closeIconEnabled = 7175;
        public static final int Chip_closeIconEndPadding = 7176;
        public static final int Chip_closeIconSize = 7177;
        public static final int Chip_closeIconStartPadding = 7178;
        public static final int Chip_closeIconTint = 7179;
        public static final int Chip_closeIconVisible = 7180;
        public static final int Chip_ensureMinTouchTargetSize = 7181;
        public static final int Chip_hideMotionSpec = 7182;
        public static final int Chip_iconEndPadding = 7183;
        public static final int Chip_iconStartPadding = 7184;
        public static final int Chip_rippleColor = 7185;
        public static final int Chip_shapeAppearance = 7186;
        public static final int Chip_shapeAppearanceOverlay = 7187;
        public static final int Chip_showMotionSpec = 7188;
        public static final int Chip_textEndPadding = 7189;
        public static final int Chip_textStartPadding = 7190;
        /**
         * ChipGroup continues straight after Chip_textStartPadding (7190), running 7191 to 7197.
         * Inserting a constant between the two blocks would require shifting every later number.
         */
        public static final int ChipGroup_checkedChip = 7191;
        public static final int ChipGroup_chipSpacing = 7192;
        public static final int ChipGroup_chipSpacingHorizontal = 7193;
        public static final int ChipGroup_chipSpacingVertical = 7194;
        public static final int ChipGroup_selectionRequired = 7195;
        public static final int ChipGroup_singleLine = 7196;
        public static final int ChipGroup_singleSelection = 7197;
        /**
         * CircleViewPagerIndicator, CircularProgressIndicator, ClockFaceView and ClockHandView
         * follow one another without gaps, from 7198 to 7209.
         */
        public static final int CircleViewPagerIndicator_activeColor = 7198;
        public static final int CircleViewPagerIndicator_circleRadius = 7199;
        public static final int CircleViewPagerIndicator_circleSpacingAsMultiplierOfCircleRadius = 7200;
        public static final int CircleViewPagerIndicator_inactiveColor = 7201;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 7202;
        public static final int CircularProgressIndicator_indicatorInset = 7203;
        public static final int CircularProgressIndicator_indicatorSize = 7204;
        public static final int ClockFaceView_clockFaceBackgroundColor = 7205;
        public static final int ClockFaceView_clockNumberTextColor = 7206;
        public static final int ClockHandView_clockHandColor = 7207;
        public static final int ClockHandView_materialCircleRadius = 7208;
        public static final int ClockHandView_selectorSize = 7209;
        /**
         * CollapsingToolbarLayout takes 7210 to 7232, which is 23 constants. The two
         * CollapsingToolbarLayout_Layout entries follow at 7233 and 7234, in the same run.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7210;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7211;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 7212;
        public static final int CollapsingToolbarLayout_contentScrim = 7213;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7214;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7215;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7216;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7217;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7218;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7219;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7220;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 7221;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 7222;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 7223;
        public static final int CollapsingToolbarLayout_maxLines = 7224;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7225;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7226;
        public static final int CollapsingToolbarLayout_statusBarScrim = 7227;
        public static final int CollapsingToolbarLayout_title = 7228;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 7229;
        public static final int CollapsingToolbarLayout_titleEnabled = 7230;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 7231;
        public static final int CollapsingToolbarLayout_toolbarId = 7232;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7233;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7234;
        /**
         * ColorStateListItem puts android_color (7235) before android_alpha (7236) and
         * android_lStar (7237). The android_ entries are therefore not in alphabetical order, and
         * each one keeps the number it is given here. The plain alpha and lStar entries follow at
         * 7238 and 7239.
         */
        public static final int ColorStateListItem_android_color = 7235;
        public static final int ColorStateListItem_android_alpha = 7236;
        public static final int ColorStateListItem_android_lStar = 7237;
        public static final int ColorStateListItem_alpha = 7238;
        public static final int ColorStateListItem_lStar = 7239;
        /**
         * CompoundButton, 7240 to 7243, is the last run before the jump to 7368.
         */
        public static final int CompoundButton_android_button = 7240;
        public static final int CompoundButton_buttonCompat = 7241;
        public static final int CompoundButton_buttonTint = 7242;
        public static final int CompoundButton_buttonTintMode = 7243;
        /**
         * The numbers are not one continuous run. CompoundButton_buttonTintMode ends at 7243, and
         * this block starts at 7368, so 124 values are skipped. Code that steps from one constant
         * to the next by adding 1 would cross into values that have no name here.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 7368;
        /**
         * The android_ entries of ConstraintLayout_Layout run from 7368 to 7392 in this fixed
         * order, not alphabetically. Entries such as padding, the four padding sides, and later
         * paddingStart and paddingEnd each have their own number. Reading one of them does not
         * imply the others.
         */
        public static final int ConstraintLayout_Layout_android_padding = 7369;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 7370;
        public static final int ConstraintLayout_Layout_android_paddingTop = 7371;
        public static final int ConstraintLayout_Layout_android_paddingRight = 7372;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 7373;
        public static final int ConstraintLayout_Layout_android_visibility = 7374;
        public static final int ConstraintLayout_Layout_android_layout_width = 7375;
        public static final int ConstraintLayout_Layout_android_layout_height = 7376;
        public static final int ConstraintLayout_Layout_android_layout_margin = 7377;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 7378;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 7379;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 7380;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 7381;
        public static final int ConstraintLayout_Layout_android_maxWidth = 7382;
        public static final int ConstraintLayout_Layout_android_maxHeight = 7383;
        public static final int ConstraintLayout_Layout_android_minWidth = 7384;
        public static final int ConstraintLayout_Layout_android_minHeight = 7385;
        public static final int ConstraintLayout_Layout_android_paddingStart = 7386;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 7387;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 7388;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 7389;
        public static final int ConstraintLayout_Layout_android_elevation = 7390;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 7391;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 7392;
        /**
         * After the last android_ entry (7392), the remaining ConstraintLayout_Layout names are
         * alphabetical and rise by 1, from barrierAllowsGoneWidgets at 7393 to
         * layout_wrapBehaviorInParent at 7482. The whole ConstraintLayout_Layout block, 7368 to
         * 7482, holds 115 constants.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7393;
        public static final int ConstraintLayout_Layout_barrierDirection = 7394;
        public static final int ConstraintLayout_Layout_barrierMargin = 7395;
        public static final int ConstraintLayout_Layout_chainUseRtl = 7396;
        public static final int ConstraintLayout_Layout_circularflow_angles = 7397;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 7398;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 7399;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 7400;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 7401;
        public static final int ConstraintLayout_Layout_constraintSet = 7402;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7403;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 7404;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 7405;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 7406;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 7407;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 7408;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 7409;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 7410;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 7411;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 7412;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 7413;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 7414;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 7415;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 7416;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 7417;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 7418;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 7419;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 7420;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 7421;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 7422;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 7423;
        public static final int ConstraintLayout_Layout_layoutDescription = 7424;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 7425;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 7426;
        /**
         * The creator entries for each side (Baseline 7427, Bottom 7431, Left 7451, Right 7454,
         * Top 7460) sit in alphabetical position, between the other constraints of that side. They
         * are not grouped together.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 7427;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 7428;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 7429;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 7430;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 7431;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 7432;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 7433;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 7434;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 7435;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 7436;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 7437;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 7438;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 7439;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 7440;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 7441;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 7442;
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 7443;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 7444;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 7445;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 7446;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 7447;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 7448;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 7449;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 7450;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 7451;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 7452;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 7453;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 7454;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 7455;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 7456;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 7457;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 7458;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 7459;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 7460;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 7461;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 7462;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 7463;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 7464;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 7465;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 7466;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 7467;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 7468;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 7469;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 7470;
        /**
         * layout_editor_absoluteX (7471) and absoluteY (7472) are ordinary values in the run,
         * numbered like every other entry.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 7471;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 7472;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 7473;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 7474;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 7475;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 7476;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 7477;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 7478;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 7479;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 7480;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 7481;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 7482;
        /**
         * The ReactiveGuide entries, 7483 to 7486, continue directly from the end of
         * ConstraintLayout_Layout at 7482. The placeholder entries follow at 7487 and 7488.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 7483;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 7484;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 7485;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 7486;
        public static final int ConstraintLayout_placeholder_content = 7487;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 7488;
        /**
         * ConstraintOverride starts at 7489, right after
         * ConstraintLayout_placeholder_placeholder_emptyVisibility (7488). Its android_ entries
         * run from 7489 to 7515 in their own fixed order, not alphabetically.
         * ConstraintOverride_android_id (7490) has no counterpart in the ConstraintLayout_Layout
         * block.
         */
        public static final int ConstraintOverride_android_orientation = 7489;
        /**
         * Names shared with ConstraintLayout_Layout still carry different numbers here. For
         * example, android_orientation is 7368 there and 7489 here. A value from one block must
         * not be used to look something up in the other.
         */
        public static final int ConstraintOverride_android_id = 7490;
        public static final int ConstraintOverride_android_visibility = 7491;
        public static final int ConstraintOverride_android_layout_width = 7492;
        public static final int ConstraintOverride_android_layout_height = 7493;
        public static final int ConstraintOverride_android_layout_marginLeft = 7494;
        public static final int ConstraintOverride_android_layout_marginTop = 7495;
        public static final int ConstraintOverride_android_layout_marginRight = 7496;
        public static final int ConstraintOverride_android_layout_marginBottom = 7497;
        public static final int ConstraintOverride_android_maxWidth = 7498;
        public static final int ConstraintOverride_android_maxHeight = 7499;
        public static final int ConstraintOverride_android_minWidth = 7500;
        public static final int ConstraintOverride_android_minHeight = 7501;
        public static final int ConstraintOverride_android_alpha = 7502;
        public static final int ConstraintOverride_android_transformPivotX = 7503;
        public static final int ConstraintOverride_android_transformPivotY = 7504;
        public static final int ConstraintOverride_android_translationX = 7505;
        public static final int ConstraintOverride_android_translationY = 7506;
        public static final int ConstraintOverride_android_scaleX = 7507;
        public static final int ConstraintOverride_android_scaleY = 7508;
        public static final int ConstraintOverride_android_rotation = 7509;
        public static final int ConstraintOverride_android_rotationX = 7510;
        public static final int ConstraintOverride_android_rotationY = 7511;
        public static final int ConstraintOverride_android_layout_marginStart = 7512;
        public static final int ConstraintOverride_android_layout_marginEnd = 7513;
        public static final int ConstraintOverride_android_translationZ = 7514;
        public static final int ConstraintOverride_android_elevation = 7515;
        /**
         * From animateCircleAngleTo (7516) onward, the ConstraintOverride names are alphabetical
         * and rise by 1 per line.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 7516;
        public static final int ConstraintOverride_animateRelativeTo = 7517;
        /**
         * The barrier, chain, flow and guideline entries repeat names from ConstraintLayout_Layout
         * at an offset of 125. For example, barrierAllowsGoneWidgets is 7393 there and 7518 here.
         * The offset is not the same for every shared name: layout_constrainedHeight is 7425 there
         * and 7543 here, a difference of 118. No fixed offset converts one block into the other.
         */
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 7518;
        public static final int ConstraintOverride_barrierDirection = 7519;
        public static final int ConstraintOverride_barrierMargin = 7520;
        public static final int ConstraintOverride_chainUseRtl = 7521;
        public static final int ConstraintOverride_constraint_referenced_ids = 7522;
        public static final int ConstraintOverride_drawPath = 7523;
        public static final int ConstraintOverride_flow_firstHorizontalBias = 7524;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 7525;
        public static final int ConstraintOverride_flow_firstVerticalBias = 7526;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 7527;
        public static final int ConstraintOverride_flow_horizontalAlign = 7528;
        public static final int ConstraintOverride_flow_horizontalBias = 7529;
        public static final int ConstraintOverride_flow_horizontalGap = 7530;
        public static final int ConstraintOverride_flow_horizontalStyle = 7531;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 7532;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 7533;
        public static final int ConstraintOverride_flow_lastVerticalBias = 7534;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 7535;
        public static final int ConstraintOverride_flow_maxElementsWrap = 7536;
        public static final int ConstraintOverride_flow_verticalAlign = 7537;
        public static final int ConstraintOverride_flow_verticalBias = 7538;
        public static final int ConstraintOverride_flow_verticalGap = 7539;
        public static final int ConstraintOverride_flow_verticalStyle = 7540;
        public static final int ConstraintOverride_flow_wrapMode = 7541;
        public static final int ConstraintOverride_guidelineUseRtl = 7542;
        public static final int ConstraintOverride_layout_constrainedHeight = 7543;
        public static final int ConstraintOverride_layout_constrainedWidth = 7544;
        /**
         * ConstraintOverride lists only the creator entries for Baseline, Bottom, Left, Right and
         * Top. It has none of the toXOf entries that ConstraintLayout_Layout has, so constraint
         * targets have no constant in this block.
         */
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 7545;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 7546;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 7547;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 7548;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 7549;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 7550;
        public static final int ConstraintOverride_layout_constraintGuide_end = 7551;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 7552;
        public static final int ConstraintOverride_layout_constraintHeight = 7553;
        public static final int ConstraintOverride_layout_constraintHeight_default = 7554;
        public static final int ConstraintOverride_layout_constraintHeight_max = 7555;
        public static final int ConstraintOverride_layout_constraintHeight_min = 7556;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 7557;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 7558;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 7559;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 7560;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 7561;
        public static final int ConstraintOverride_layout_constraintRight_creator = 7562;
        public static final int ConstraintOverride_layout_constraintTag = 7563;
        public static final int ConstraintOverride_layout_constraintTop_creator = 7564;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 7565;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 7566;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 7567;
        /**
         * This is the highest value shown, 7568. ConstraintOverride spans 7489 to 7568, which is
         * 80 constants. Every value from 7140 to 7568 appears at most once. A second name with an
         * existing number would make the two indistinguishable at run time and would not compile
         * as two case labels in one switch.
         */
        public static final int ConstraintOverride_layout_constraintWidth = 7568;
    }
}
