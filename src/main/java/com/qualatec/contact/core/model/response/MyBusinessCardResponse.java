/*
 * Models a business card reply as three parts: an "oid" string, a long version and a
 * CustomFieldValues block. That block holds a list of FieldValueResponse values beside a list of
 * EnumFieldsMeta entries, each of which lists id and value options for one item id, plus a members
 * list whose element type is left open. Every level is a plain holder with getters and setters and
 * no logic.
 */
package com.qualatec.contact.core.model.response;

import java.util.List;

/**
 * The type My business card response.
 *
 */

public class MyBusinessCardResponse {
    /**
     * Stays null when the block is absent, so reach into it only after a null check.
     */
    private CustomFieldValues customFieldValues;
    private String oid;
    private long version;

    public CustomFieldValues getCustomFieldValues() {
        return customFieldValues;
    }

    public String getOid() {
        return oid;
    }

    public long getVersion() {
        return version;
    }

    public void setCustomFieldValues(CustomFieldValues customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * The type Custom field values.
     */
    public static class CustomFieldValues {
        private List<EnumFieldsMeta> enumFieldsMeta;
        /**
         * Typed as List<?>, so elements can be read only as Object and nothing but null can be
         * added through this reference; callers must cast each element.
         */
        private List<?> members;
        private List<FieldValueResponse> values;

        public List<EnumFieldsMeta> getEnumFieldsMeta() {
            return enumFieldsMeta;
        }

        public List<?> getMembers() {
            return members;
        }

        public List<FieldValueResponse> getValues() {
            return values;
        }

        public void setEnumFieldsMeta(List<EnumFieldsMeta> enumFieldsMeta) {
            this.enumFieldsMeta = enumFieldsMeta;
        }

        public void setMembers(List<?> members) {
            this.members = members;
        }

        public void setValues(List<FieldValueResponse> values) {
            this.values = values;
        }

        /**
         * The type Enum fields meta.
         */
        public static class EnumFieldsMeta {
            private String itemId;
            /**
             * One itemId owns a list of ItemValue options, each an id paired with a String value.
             */
            private List<ItemValue> itemValue;

            public String getItemId() {
                return itemId;
            }

            public List<ItemValue> getItemValue() {
                return itemValue;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemValue(List<ItemValue> itemValue) {
                this.itemValue = itemValue;
            }

            /**
             * The type Item value.
             */
            public static class ItemValue {
                private String id;
                /**
                 * Held as a String whatever the option represents, so any conversion is left to
                 * the caller.
                 */
                private String value;

                public String getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
