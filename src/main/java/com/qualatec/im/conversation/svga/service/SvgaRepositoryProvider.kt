package com.qualatec.im.conversation.svga.service

import com.qualatec.im.conversation.svga.repository.AnimationFinder
import com.qualatec.im.conversation.svga.repository.AnimationRepository

interface SvgaRepositoryProvider {
    /**
     * Named companion, so callers use SvgaRepositoryProvider.getRepository(); it always returns
     * the one AnimationRepository object.
     */
    companion object SvgaRepositoryFactory {
        fun getRepository(): AnimationFinder {
            return AnimationRepository
        }
    }
}
