/*
 * Shows one category of letter titles as a scrolling list with a banner ad above it. The category
 * comes from the integer "position" extra, and the "name" extra becomes the toolbar title.
 * onCreate maps position to one of the title arrays through a switch and wraps each title in a
 * Letter_model. It then hands the list to Nested_Templat_Adaptor together with the same position.
 * The toolbar's back arrow simply finishes the activity.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.Nested_Templat_Adaptor;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;

import java.util.ArrayList;

public class Nested_letters extends AppCompatActivity {

    /**
     * The 34 title arrays are picked by position in declaration order, from 0 for this one up to
     * 33 for transferLetters. Inserting a category in the middle means renumbering every later
     * case, and it changes the position the adapter receives. The trailing comma adds no element,
     * so this array holds four titles.
     */
    String []  acceptanceLetters ={"Promotion Acceptance Letter",
                                    "Job Acceptance Letter",
                                    "Admission Acceptance Letter",
                                    "Registration Acceptance Letter",
    };
    /**
     * Shown for position 1. It has four titles, and the last one ends in a trailing comma that
     * adds no element.
     */
    String [] acknowledgmentLetters = {"Complaint Acknowledgement Letter",
            "Resume/Job Application Acknowledgement Letter",
            "Acknowledgment for Resignation Letter",
            "Acknowledgment for a Job Offer",};
    /**
     * Shown for position 2, with two titles.
     */
    String [] addressChangeLetters = {"Address Change Letter to Bank",
                                        "Company Address Change Letter",
    };
    /**
     * Shown for position 3. With a single entry, the list shows exactly one row.
     */
    String[] adjustmentLetters = {"Adjustment Letter",
    };
    /**
     * Shown for position 4, with three titles.
     */
    String[] announcementLetters = {"Promotion announcement letter",
            "Retirement announcement Letter",
            "Bonus announcement Letter",
    };
    /**
     * Shown for position 5, with four titles.
     */
    String[] apologyLetters = {"Customer Apology letter",
            "Personal Apology Letter",
            "Apology Letter to Co-worker",
            "Apology Letter to Boss",
    };
    /**
     * Shown for position 6. It has five titles, the most of any array here.
     */
    String[] applicationLetters = {"Internship application letter",
            "Job application letter",
            "Leave application letter",
            "Loan application letter",
            "College application letter",
    };
    /**
     * Shown for position 7, with three titles.
     */
    String[] businessLetters = {"Business Agreement Letter",
            "Business Rejection Letter",
            "Business Proposal Letter",
    };
    /**
     * Shown for position 8. Its titles are displayed exactly as written.
     */
    String[] cancellationLetters = {"Cancel a membership Letter",
            "Cancel a reservation",
            "Cancel an Order",
    };
    String[] complaintLetters = {"Complaint Or Customer Complaint Letter",
            "Official Business Complaint Letter",
    };
    /**
     * Shown for position 10, with two titles.
     */
    String[] condolenceLetters = {"Business Condolence Letter",
            "Official Condolence Letter",
    };
    String[] confirmationLetters = {"Order Confirmation Letter",
            "Interview Confirmation Letter",
            "Employment Confirmation Letter",
    };
    /**
     * Shown for position 12, with two titles.
     */
    String[] coverLetters = {"Cover Letter for job Application",
            "Cover letter For Prospective Job",
    };
    String[] disputeLetters = {"Dispute Letter for Error Billing",
            "Credit Report dispute Letter",
    };
    String[] donationLetters = {"Donation Request Letter",
            "Sponsorship Letter",
    };

    /**
     * Shown for position 15, with a single title.
     */
    String[] experienceCertificateLetters = {"Experience Certificate Letter",
    };
    /**
     * Shown for position 16. This is the case traced in the switch below, producing three rows.
     */
    String[] farewellLetters = {"Farewell Letter by Employee",
                                "Farewell Letter to Employee",
                                "Farewell Letter to Boss",
    };
    /**
     * Shown for position 17. Its one title gives a one-row list.
     */
    String[] bestFriendLetters = {"Best Friend Letter",
    };
    String[] fundRaisingLetters = {"Fund Raising / Asking Letter",
    };
    String[] getWellLetters = {"Get Well Letter to Boss",
            "Bet Well Letter to Friends/Relatives",
    };
    /**
     * Shown for position 20, with three titles.
     */
    String[] inquiryLetters = {"Product Inquiry Letter",
            "Service Inquiry Letter",
            "Job Inquiry letter",
    };
    String[] invitationLetters = {"Official Invitation Letter",
            "Interview Invitation letter",
    };
    String[] leaveLetters = {"Sick Leave Letter",
            "Medical Leave Letter",
            "casual Leave Letter",
    };
    /**
     * Shown for position 23. Its titles reach the rows unchanged.
     */
    String[] nameChangeLetters = {"Name Change Request Letter ot School/College",
            "Name Change Request Letter to Bank",
    };
    String[] orderLetters = {"Placing an Order Letter",
    };
    String[] recommendationLetters = {"Recommendation Letter for Student",
            "Recommendation Letter from Employer",
            "Personal Recommendation Letter",
    };

    /**
     * Shown for position 26, with three titles.
     */
    String[] referenceLetters ={"Personal Reference Letter",
                                "Professional Reference Letter",
                                "Character Reference Letter",
                                };

    String[] rejectionLetters = {"Rejection Letter after Interview",
            "Job Refusal Letter",
    };
    /**
     * Shown for position 28, with four titles.
     */
    String[] requestLetters = {"Vacation Request letter",
            "Promotion Request Letter",
            "Reference Request Letter",
            "Bank Statement Request Letter",
    };
    String[] resignationLetters = {"Resignation Letter",
            "resignation relocation letter",
    };
    String[] retirementLetters = {"Retirement Letter to Boss",
            "Retirement Letter to Coworker",
            "Retirement letter",
    };
    String[] terminationLetters = {"Job Termination Letter",
            "Contract Termination Letter",
    };
    /**
     * Shown for position 32. Its three strings appear exactly as written.
     */
    String[] thankYouLetters = {"Personal Thank You Letter for Gift",
            "Business Thank You Letter for",
            "Thank You Letter after Interview",
    };
    /**
     * Shown for position 33, the highest value the switch handles.
     */
    String[] transferLetters = {"Transfer Order Letter",
            "Transfer Request Letter",
    };

    String name;
    Toolbar toolbar;
    int position;
    String title;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    ArrayList<Letter_model> mItemList;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nested_letters);
        // Hides the status bar so the list and the ad use the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // A missing "position" extra defaults to 0, so the acceptance titles are shown.
        position = intent.getIntExtra("position",0);
        // This value is applied to the action bar only after the toolbar has been installed
        // further down.
        title = getIntent().getStringExtra("name");
        toolbar = findViewById(R.id.nesstedToolbar);
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request is built with no targeting options. The banner fills in whenever loading
        // completes, without blocking the list setup.
        mAdView.loadAd(adRequest);
        // This call must come before getSupportActionBar, because that call returns the bar
        // installed here.
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.nested_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        // Tells RecyclerView that changes to the adapter's contents never resize the view itself,
        // which lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        // The list is rebuilt from the arrays on every onCreate, so a recreated activity never
        // keeps stale rows.
        mItemList = new ArrayList<>();
        // For example, position 16 selects farewellLetters and yields three models in array order.
        // Any value outside 0–33 matches no case, so the list stays empty and the screen shows no
        // rows.
        switch (position){
            case 0:
                // Index i of the array becomes row i of the list, so the on-screen order matches
                // the declaration order.
                for (int  i =0; i<acceptanceLetters.length;i++){
                    Letter_model letter_model = new Letter_model(acceptanceLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 1:
                for (int  i =0; i<acknowledgmentLetters.length;i++){
                    Letter_model letter_model = new Letter_model(acknowledgmentLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 2:
                for (int  i =0; i<addressChangeLetters.length;i++){
                    Letter_model letter_model = new Letter_model(addressChangeLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 3:
                for (int  i =0; i<adjustmentLetters.length;i++){
                    Letter_model letter_model = new Letter_model(adjustmentLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 4:
                for (int  i =0; i<announcementLetters.length;i++){
                    Letter_model letter_model = new Letter_model(announcementLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 5:
                for (int  i =0; i<apologyLetters.length;i++){
                    Letter_model letter_model = new Letter_model(apologyLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 6:
                for (int  i =0; i<applicationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(applicationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;

            case 7:
                for (int  i =0; i<businessLetters.length;i++){
                    Letter_model letter_model = new Letter_model(businessLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 8:
                for (int  i =0; i<cancellationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(cancellationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 9:
                for (int  i =0; i<complaintLetters.length;i++){
                    Letter_model letter_model = new Letter_model(complaintLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 10:
                for (int  i =0; i<condolenceLetters.length;i++){
                    Letter_model letter_model = new Letter_model(condolenceLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 11:
                for (int  i =0; i<confirmationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(confirmationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 12:
                for (int  i =0; i<coverLetters.length;i++){
                    Letter_model letter_model = new Letter_model(coverLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 13:
                for (int  i =0; i<disputeLetters.length;i++){
                    Letter_model letter_model = new Letter_model(disputeLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 14:
                for (int  i =0; i<donationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(donationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 15:
                for (int  i =0; i<experienceCertificateLetters.length;i++){
                    Letter_model letter_model = new Letter_model(experienceCertificateLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 16:
                for (int  i =0; i<farewellLetters.length;i++){
                    Letter_model letter_model = new Letter_model(farewellLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 17:
                for (int  i =0; i<bestFriendLetters.length;i++){
                    Letter_model letter_model = new Letter_model(bestFriendLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 18:
                for (int  i =0; i<fundRaisingLetters.length;i++){
                    Letter_model letter_model = new Letter_model(fundRaisingLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 19:
                for (int  i =0; i<getWellLetters.length;i++){
                    Letter_model letter_model = new Letter_model(getWellLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 20:
                for (int  i =0; i<inquiryLetters.length;i++){
                    Letter_model letter_model = new Letter_model(inquiryLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 21:
                for (int  i =0; i<invitationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(invitationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 22:
                for (int  i =0; i<leaveLetters.length;i++){
                    Letter_model letter_model = new Letter_model(leaveLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 23:
                for (int  i =0; i<nameChangeLetters.length;i++){
                    Letter_model letter_model = new Letter_model(nameChangeLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 24:
                for (int  i =0; i<orderLetters.length;i++){
                    Letter_model letter_model = new Letter_model(orderLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 25:
                for (int  i =0; i<recommendationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(recommendationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 26:
                for (int  i =0; i<referenceLetters.length;i++){
                    Letter_model letter_model = new Letter_model(referenceLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 27:
                for (int  i =0; i<rejectionLetters.length;i++){
                    Letter_model letter_model = new Letter_model(rejectionLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 28:
                for (int  i =0; i<requestLetters.length;i++){
                    Letter_model letter_model = new Letter_model(requestLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 29:
                for (int  i =0; i<resignationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(resignationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 30:
                for (int  i =0; i<retirementLetters.length;i++){
                    Letter_model letter_model = new Letter_model(retirementLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 31:
                for (int  i =0; i<terminationLetters.length;i++){
                    Letter_model letter_model = new Letter_model(terminationLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 32:
                for (int  i =0; i<thankYouLetters.length;i++){
                    Letter_model letter_model = new Letter_model(thankYouLetters[i]);
                    mItemList.add(letter_model);
                }
                break;
            case 33:
                for (int  i =0; i<transferLetters.length;i++){
                    Letter_model letter_model = new Letter_model(transferLetters[i]);
                    mItemList.add(letter_model);
                }
                break;


        }


        // The adapter gets the category index along with the row titles, so each row can be paired
        // with both its category and its place in the list.
        adapter = new Nested_Templat_Adaptor(mItemList,this,position);
        // A vertical LinearLayoutManager stacks the titles one per line.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Finishing the activity returns to whichever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
