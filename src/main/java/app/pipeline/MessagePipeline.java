/*
 * Builds the ordered set of item providers that render UiMessages. Registrar's constructor makes
 * UnknownMessageItemProvider the registry's default and then registers every provider in turn,
 * adding each one both to the ProviderRegistry and to the handlers list. Providers for starred
 * messages are registered first and those for quoted messages after them, in the order the class
 * comment describes. Each Registrar owns its own MessagePipeline.
 */
package app.pipeline;

import app.docmessage.CombineMessageItemProvider;
import com.qualatec.im.veldator.provider.reference.CommonReferenceProvider;
import com.qualatec.im.veldator.provider.reference.DocsReferenceProvider;
import com.qualatec.im.veldator.provider.reference.FileReferenceProvider;
import com.qualatec.im.veldator.provider.reference.GifReferenceProvider;
import com.qualatec.im.veldator.provider.reference.ImageReferenceProvider;
import com.qualatec.im.veldator.provider.reference.LocationReferenceProvider;
import com.qualatec.im.veldator.provider.reference.ReferenceSightMessageItemProvider;
import com.qualatec.im.veldator.provider.reference.StickerReferenceProvider;
import com.qualatec.im.veldator.provider.reference.TextReferenceProvider;
import com.qualatec.imkit.model.UiMessage;

import app.chat.provider.SnapContentProvider;
import app.chat.provider.StickerContentListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.docmessage.DocFileMessageProvider;
import app.docmessage.FileItemProvider;
import app.docmessage.GifMessageItemProvider;
import app.docmessage.LocationMessageItemProvider;
import app.docmessage.OfficialCardMessageProvider;
import app.docmessage.ReplyButtonMessageItemProvider;
import app.docmessage.ReplyListMessageItemProvider;
import app.docmessage.ReplyMessageItemProvider;
import app.docmessage.RichContentItemProvider;
import app.docmessage.ShareFileItemProvider;
import app.docmessage.StarImageMessageItem;
import app.docmessage.StarVoiceMessageItem;
import com.qualatec.im.veldator.provider.StarredSightMessageItemProvider;
import app.docmessage.StickerItemProvider;
import app.docmessage.TemplateMessageItemProvider;
import app.docmessage.TextMessageItemProvider;
import app.docmessage.UnknownMessageItemProvider;
import app.docmessage.VoiceMessageItemProvider;

import message.ProviderRegistry;

/**
 * 消息管道
 * 消息按照注册 顺序 放置
 */
public class MessagePipeline {
    /**
     * Receives every registered provider, plus the default set by registerDefaults.
     */
    public ProviderRegistry<UiMessage> dispatcher; //默认注册加载
    /**
     * Holds the same providers as dispatcher, in the same order; being copy-on-write, it can be
     * iterated while register adds to it.
     */
    public List<SnapContentProvider> handlers;
    /**
     * Never registered like the others; it becomes the dispatcher's default provider.
     */
    public StickerContentListener defaultHandler; //默认的提示

    public MessagePipeline() {
        dispatcher = new ProviderRegistry<>();
        handlers = new CopyOnWriteArrayList<>();
        defaultHandler = new UnknownMessageItemProvider();
    }


    /**
     * Each Registrar builds a new pipeline and fills it with the defaults at construction, so a
     * second Registrar yields a second, independent set of provider instances.
     */
    public static class Registrar {
        public MessagePipeline pipeline = new MessagePipeline();

        public Registrar() {
            registerDefaults();
        }

        /**
         * Adds to the dispatcher and to handlers, keeping both in the same order; a provider
         * registered twice appears twice in handlers.
         */
        public void register(StickerContentListener handler) {
            pipeline.getDispatcher().register(handler);
            pipeline.handlers.add(
                    handler);
        }

        public ProviderRegistry<UiMessage> getDispatcher() {
            return pipeline.getDispatcher();
        }


        /***
         * 先设置默认的处理类，再按顺序注册各消息的处理类
         */
        public final void registerDefaults() {
            // The default is set before any register call, so it is already in place while the
            // providers are added.
            pipeline.getDispatcher().setDefaultProvider(pipeline.getDefaultHandler());
            register(new TextMessageItemProvider());//文本
            register(new StarImageMessageItem());//图片
            register(new StickerItemProvider());//贴纸
            register(new FileItemProvider());//文档
            register(new ShareFileItemProvider());//分享文档

            register(new GifMessageItemProvider());//gif
            register(new RichContentItemProvider());//富文本
            register(new StarredSightMessageItemProvider());//视频
            register(new CombineMessageItemProvider());//合并
            register(new LocationMessageItemProvider());//位置
            register(new VoiceMessageItemProvider());//voice
            register(new StarVoiceMessageItem());//HQ voice

            //以上為 星标消息


            //以下為 引用消息


            register(new TextReferenceProvider());
            register(new ReferenceSightMessageItemProvider());


            register(new LocationReferenceProvider());
            register(new ImageReferenceProvider());
            register(new FileReferenceProvider());
            register(new GifReferenceProvider());

            register(new CommonReferenceProvider());//quoted polls, voice, meetings and rich content
            register(new DocFileMessageProvider());
            register(new DocsReferenceProvider());


            register(new StickerReferenceProvider());
            register(new ReplyButtonMessageItemProvider());

            register(new ReplyListMessageItemProvider());
            register(new TemplateMessageItemProvider());

            register(new ReplyMessageItemProvider());

            register(new OfficialCardMessageProvider());



        }

    }

    /**
     * 获取默认的消息处理类
     *
     * @return 默认的处理类
     */
    private StickerContentListener getDefaultHandler() {
        // Private, yet reachable from the nested Registrar, whose registerDefaults is its only
        // caller here.
        return defaultHandler;
    }


    public ProviderRegistry<UiMessage> getDispatcher() {
        return dispatcher;
    }


}
