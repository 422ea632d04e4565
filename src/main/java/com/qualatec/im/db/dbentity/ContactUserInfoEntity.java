/*
 * Defines a Room table of contacts, one row per region and phone number pair, linking a local
 * contact's name and number to a user id and portrait. The composite primary key means that a
 * second row with the same region and phone number conflicts with the existing one, and an index
 * on user_id supports lookups by user. In memory, equals and hashCode treat two objects as the
 * same contact when their local name, region and phone number match. This holds even if their ids
 * or versions differ.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

import java.util.Objects;

@Entity(
        tableName = "contact_user_info_entity",
        primaryKeys = { "region", "phone_number" },
        indices = { @Index( "user_id" ) } )
public class ContactUserInfoEntity
{
    // Defaults to 0 until a value is set.
    @ColumnInfo( name = "contact_id" )
    private long contactId = 0L;

    @ColumnInfo( name = "first_char" )
    private String firstChar;

    // This stored String is unrelated to the hashCode() method below; getHashCode returns this
    // column value, while hashCode() computes a number from three fields.
    @ColumnInfo( name = "hash_code" )
    private String hashCode;

    @ColumnInfo( name = "local_name" )
    private String localName;

    @ColumnInfo( name = "local_phone_number" )
    private String localPhoneNumber;

    // Together with region this forms the primary key, which is why both are @NonNull.
    @NonNull
    @ColumnInfo( name = "phone_number" )
    private String phoneNumber;

    @ColumnInfo( name = "portrait_uri" )
    private String portraitUri;

    @NonNull
    @ColumnInfo( name = "region" )
    private String region;

    @ColumnInfo( name = "user_id" )
    private String userId;

    // Defaults to 0 until a value is set.
    @ColumnInfo( name = "version" )
    private long version = 0L;

    // Compares only local name, region and phone number. For example, two entities with the same
    // region and number, both with local name "A", are equal even if one has version 1 and the
    // other version 2. Changing one local name to "B" makes them unequal. Region and phone number
    // are compared with String.equals directly, while the local name goes through Objects.equals,
    // so only the local name may be null on both sides.
    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof ContactUserInfoEntity ) )
        {
            return false;
        }
        ContactUserInfoEntity that = (ContactUserInfoEntity) o;
        return !( !Objects.equals( getLocalName(), that.getLocalName() ) || !getRegion().equals( that.getRegion() ) || !getPhoneNumber().equals( that.getPhoneNumber() ) );
    }

    // Hashes the same three fields that equals compares, so objects that are equal always give the
    // same hash, as HashMap and HashSet require.
    @Override
    public int hashCode()
    {
        return Objects.hash( getLocalName(), getRegion(), getPhoneNumber() );
    }

    @Override
    public String toString()
    {
        return "ContactUserInfoEntity{" + "userId='" + userId + '\'' + ", portraitUri='" + portraitUri + '\'' + ", firstChar='" + firstChar + '\'' + ", localName='" + localName + '\'' + ", localPhoneNumber='" + localPhoneNumber + '\'' + ", region='" + region + '\'' + ", phoneNumber='" + phoneNumber + '\'' + ", version=" + version + ", contactId=" + contactId + '}';
    }

    public long getContactId()
    {
        return contactId;
    }

    public String getFirstChar()
    {
        return firstChar;
    }

    public String getHashCode()
    {
        return hashCode;
    }

    public String getLocalName()
    {
        return localName;
    }

    public String getLocalPhoneNumber()
    {
        return localPhoneNumber;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getPortraitUri()
    {
        return portraitUri;
    }

    public String getRegion()
    {
        return region;
    }

    public String getUserId()
    {
        return userId;
    }

    public long getVersion()
    {
        return version;
    }

    public void setContactId( long contactId )
    {
        this.contactId = contactId;
    }

    public void setFirstChar( String firstChar )
    {
        this.firstChar = firstChar;
    }

    public void setHashCode( String hashCode )
    {
        this.hashCode = hashCode;
    }

    public void setLocalName( String localName )
    {
        this.localName = localName;
    }

    public void setLocalPhoneNumber( String localPhoneNumber )
    {
        this.localPhoneNumber = localPhoneNumber;
    }

    public void setPhoneNumber( String phoneNumber )
    {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUri( String portraitUri )
    {
        this.portraitUri = portraitUri;
    }

    public void setRegion( String region )
    {
        this.region = region;
    }

    public void setUserId( String userId )
    {
        this.userId = userId;
    }

    public void setVersion( long version )
    {
        this.version = version;
    }
}
