package com.qualatec.im.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.window.embedding.RuleController;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Installs activity embedding split rules through androidx.startup when the app starts.
 */
public class SplitInitializer implements Initializer<RuleController> {
    @NonNull
    @Override
    public RuleController create(@NonNull Context context) throws IOException, XmlPullParserException {
        RuleController ruleController = RuleController.getInstance(context);
        // setRules replaces any rules already registered with the rules parsed from this XML
        // resource. A parse failure surfaces as IOException or XmlPullParserException.
        ruleController.setRules(RuleController.parseRules(context, 2132213769));
        return ruleController;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
