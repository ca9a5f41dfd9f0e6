package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Dimensions
import com.yandex.passport.api.PassportAnimationTheme

/**
 * Описание для анимации запуска SDK
 * Параметры этой сущности определяют анимация для открытия и закрытия активити
 *
 * @param openEnterAnimation анимация для открытия активити - Enter
 *
 * @param openExitAnimation анимация для открытия активити - Exit
 *
 * @param closeForwardEnterAnimation анимация для закрытия активити в прямом направлении - Enter
 *
 * @param closeForwardExitAnimation анимация для закрытия активити в прямом направлении - Exit
 *
 * @param closeBackEnterAnimation анимация для закрытия активити в обратном направлении - Enter
 *
 * @param closeBackExitAnimation анимация для закрытия активити в обратном направлении - Exit
 *
 * @see Dimensions
 */
data class AnimationTheme(
    override val openEnterAnimation: Int,
    override val openExitAnimation: Int,
    override val closeForwardEnterAnimation: Int,
    override val closeForwardExitAnimation: Int,
    override val closeBackEnterAnimation: Int,
    override val closeBackExitAnimation: Int,
) : PassportAnimationTheme, Parcelable {

    /**
     * Every animation value here is 0.
     */
    constructor() : this(
        openEnterAnimation = 0,
        openExitAnimation = 0,
        closeForwardEnterAnimation = 0,
        closeForwardExitAnimation = 0,
        closeBackEnterAnimation = 0,
        closeBackExitAnimation = 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six ints are written in constructor order. createFromParcel reads them back by position,
     * so reordering either side silently swaps animations.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(openEnterAnimation)
        out.writeInt(openExitAnimation)
        out.writeInt(closeForwardEnterAnimation)
        out.writeInt(closeForwardExitAnimation)
        out.writeInt(closeBackEnterAnimation)
        out.writeInt(closeBackExitAnimation)
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<AnimationTheme> {
        override fun createFromParcel(parcel: Parcel): AnimationTheme {
            return AnimationTheme(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Elements start out null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<AnimationTheme?> {
            return arrayOfNulls(size)
        }
    }
}
