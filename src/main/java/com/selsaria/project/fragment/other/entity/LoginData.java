/*
 * Describes one user record returned with a login: account and shop ids, user id, link and pass
 * strings, status, permission strings, head image URL, types and parent id. All fields have
 * package access and default to 0 or null. The accessors copy values in and out unchanged, with no
 * checks or conversions. Some ids are ints and others are Strings, so callers must match the
 * declared type when comparing them.
 */
package com.selsaria.project.fragment.other.entity;

public class LoginData
{

    // 金融账号ID
    int BankAccountsId;
    // 创建时间
    String CreateDate;
    int CreateId;
    String MerId;
    // 数据权限编号
    String UserArr;

    // 门店权限编号
    String UserArrShop;
    String UserId;
    String UserLink;
    String UserPass;
    /**
     * UserShopId and shopId are separate int fields with separate accessors, and nothing here
     * keeps them equal.
     */
    int UserShopId;
    // 是否已启用
    String UserStatus;
    /**
     * ID is separate from UserId: ID is an int and UserId is a String, and each has its own getter
     * and setter.
     */
    int ID;
    /**
     * An int with no meaning attached here; it reads 0 when unset.
     */
    int types;
    int shopId;
    // 用户头像
    String HeadImageUrl;
    /**
     * Reads 0 when unset, so a zero parent id looks the same as a missing one.
     */
    int parentId;

    /**
     * Quotes every string field, so an unset string shows as 'null'; ints print as plain numbers.
     */
    @Override public String toString()
    {
        return "LoginData{" +
                "BankAccountsId=" + BankAccountsId +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateId=" + CreateId +
                ", MerId='" + MerId + '\'' +
                ", UserArr='" + UserArr + '\'' +
                ", UserArrShop='" + UserArrShop + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserLink='" + UserLink + '\'' +
                ", UserPass='" + UserPass + '\'' +
                ", UserShopId=" + UserShopId +
                ", UserStatus='" + UserStatus + '\'' +
                ", ID=" + ID +
                ", types=" + types +
                ", shopId=" + shopId +
                ", HeadImageUrl='" + HeadImageUrl + '\'' +
                ", parentId=" + parentId +
                '}';
    }

    public int getBankAccountsId()
    {
        return BankAccountsId;
    }

    public String getCreateDate()
    {
        return CreateDate;
    }

    public int getCreateId()
    {
        return CreateId;
    }

    public String getHeadImageUrl()
    {
        return HeadImageUrl;
    }

    public int getID()
    {
        return ID;
    }

    public String getMerId()
    {
        return MerId;
    }

    public int getParentId()
    {
        return parentId;
    }

    public int getShopId()
    {
        return shopId;
    }

    public int getTypes()
    {
        return types;
    }

    public String getUserArr()
    {
        return UserArr;
    }

    public String getUserArrShop()
    {
        return UserArrShop;
    }

    public String getUserId()
    {
        return UserId;
    }

    public String getUserLink()
    {
        return UserLink;
    }

    public String getUserPass()
    {
        return UserPass;
    }

    public int getUserShopId()
    {
        return UserShopId;
    }

    public String getUserStatus()
    {
        return UserStatus;
    }

    public void setBankAccountsId(int bankAccountsId)
    {
        BankAccountsId = bankAccountsId;
    }

    /**
     * Writes the same CreateDate field as setCreateDate below, and either setter stores the value
     * exactly as given.
     */
    public void setCreateDatae(String createDate)
    {
        CreateDate = createDate;
    }

    public void setCreateDate(String createDate)
    {
        CreateDate = createDate;
    }

    public void setCreateId(int createId)
    {
        CreateId = createId;
    }

    public void setHeadImageUrl(String headImageUrl)
    {
        HeadImageUrl = headImageUrl;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }

    public void setMerId(String merId)
    {
        MerId = merId;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public void setShopId(int shopId)
    {
        this.shopId = shopId;
    }

    public void setTypes(int types)
    {
        this.types = types;
    }

    public void setUserArr(String userArr)
    {
        UserArr = userArr;
    }

    public void setUserArrShop(String userArrShop)
    {
        UserArrShop = userArrShop;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    public void setUserLink(String userLink)
    {
        UserLink = userLink;
    }

    public void setUserPass(String userPass)
    {
        UserPass = userPass;
    }

    public void setUserShopId(int userShopId)
    {
        UserShopId = userShopId;
    }

    public void setUserStatus(String userStatus)
    {
        UserStatus = userStatus;
    }


}
