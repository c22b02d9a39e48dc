/*
 * Keeps one process-wide BankShm that collects the answers of the loan flow for later screens. It
 * also tracks the flow's activities so they can all be closed together. getInstance creates the
 * object on first use. Callers register each activity with addActivity and later end them with
 * removeAllActivity. Most fields are boxed types that stay null until set.
 */
package com.alnonor.shht.model.sharedmemory;

import android.app.Activity;

import com.alnonor.shht.webinterface.model.W_Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款流程中的临时共享数据的单例
 *
 */
public class BankShm {

    /**
     * Created on demand by getInstance; setItem can replace it or set it to null, and the next
     * getInstance then builds a new one.
     */
    private static BankShm item = null;
    private List<Activity> activityList = new ArrayList<Activity>();

    public void addActivity(Activity act){
        if(activityList!=null){
            activityList.add(act);
        }
    }

    public void removeActivity(Activity act){
        if(activityList!=null){
            activityList.remove(act);
        }
    }

    /**
     * Activities already finishing are skipped rather than finished twice. The list is cleared
     * afterwards, so a second call does nothing.
     */
    public void removeAllActivity(){
        for (int i = 0; i < activityList.size(); i++) {
            Activity activity = activityList.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    private BankShm() {
    }

    /**
     * The synchronized lock stops two threads that find item null from each creating an instance.
     */
    public synchronized static BankShm getInstance() {
        if (item == null) {
            item = new BankShm();
        }
        return item;
    }
    // 选中银行
    private W_Bank bank;
    // 是否首套
    private int isFirst;
    // 是否二手房
    private int isSecondhand;
    // 房屋类型
    private String houseType;

    // 企业类型
    private String firmType;

    // 发薪方式
    private String payMode;
    // 征信基础信息
    // 个人月收入
    private Double salary;
    // 工作年限
    private Integer workingYear;
    // 工作月份
    private Integer workingMonth;
    // 是否拥有信用卡
    private Integer isCreditCard;
    // 信用卡数量
    private Integer creditCardCount;
    // 信用卡额度
    private Double creditCardLimit;

    private String birthyear;
    private Double debt;
    private Double loan;
    // 是否有其他债务
    private Integer isDebt;
    // 是否有之前贷款
    private Integer isLoan;

    // 是否已经审核通过
    private Integer isSucceedLoan;

    // 打卡工资
    private double salaryToCard;

    /**
     * Not synchronized and does not create: it returns null until getInstance has run.
     */
    public static BankShm getItem() {
        return item;
    }

    public static void setItem(BankShm item) {
        BankShm.item = item;
    }

    public W_Bank getBank() {
        return bank;
    }

    public void setBank(W_Bank bank) {
        this.bank = bank;
    }

    public int getIsFirst() {
        return isFirst;
    }

    // 保存取反后的值
    public void setIsFirst(int isFirst) {
        // XOR with 1 flips the lowest bit: setIsFirst(1) stores 0, setIsFirst(0) stores 1, and 2
        // would store 3. getIsFirst returns the flipped value, which is 0 before any call.
        this.isFirst = isFirst^1;
    }

    public int getIsSecondhand() {
        return isSecondhand;
    }

    // 保存取反后的值
    public void setIsSecondhand(int isSecondhand) {
        // Same flip as setIsFirst: passing 1 stores 0 and passing 0 stores 1.
        this.isSecondhand = isSecondhand^1;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * A primitive, so unlike salary it reads 0.0 rather than null before it is set.
     */
    public double getSalaryToCard() {
        return salaryToCard;
    }

    public void setSalaryToCard(double salaryToCard) {
        this.salaryToCard = salaryToCard;
    }

    public String getFirmType() {
        return firmType;
    }

    public void setFirmType(String firmType) {
        this.firmType = firmType;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public void setBirthyear(String birthyear) {
        this.birthyear = birthyear;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * Returns null until setSalary runs, so unboxing it straight into a double fails with a
     * NullPointerException.
     */
    public Double getSalary() {
        return salary;
    }

    public void setSalary(Double salary) {
        this.salary = salary;
    }

    public Integer getWorkingYear() {
        return workingYear;
    }

    public void setWorkingYear(Integer workingYear) {
        this.workingYear = workingYear;
    }

    public Integer getWorkingMonth() {
        return workingMonth;
    }

    public void setWorkingMonth(Integer workingMonth) {
        this.workingMonth = workingMonth;
    }

    public Integer getIsCreditCard() {
        return isCreditCard;
    }

    public void setIsCreditCard(Integer isCreditCard) {
        this.isCreditCard = isCreditCard;
    }

    public Integer getCreditCardCount() {
        return creditCardCount;
    }

    public void setCreditCardCount(Integer creditCardCount) {
        this.creditCardCount = creditCardCount;
    }

    public Double getCreditCardLimit() {
        return creditCardLimit;
    }

    public void setCreditCardLimit(Double creditCardLimit) {
        this.creditCardLimit = creditCardLimit;
    }

    public Integer getIsDebt() {
        return isDebt;
    }

    public void setIsDebt(Integer isDebt) {
        this.isDebt = isDebt;
    }

    public Double getDebt() {
        return debt;
    }

    public void setDebt(Double debt) {
        this.debt = debt;
    }

    public Integer getIsSucceedLoan() {
        return isSucceedLoan;
    }

    public void setIsSucceedLoan(Integer isSucceedLoan) {
        this.isSucceedLoan = isSucceedLoan;
    }

    public Integer getIsLoan() {
        return isLoan;
    }

    public void setIsLoan(Integer isLoan) {
        this.isLoan = isLoan;
    }

    public Double getLoan() {
        return loan;
    }

    public void setLoan(Double loan) {
        this.loan = loan;
    }


}
